/*
 * Builds a name{key=value, ...} string from fields kept in call order as a linked list of
 * ValueNode entries. head is an empty sentinel, so addField always links after tail and toString
 * starts at head.next.
 */
package app.task.core;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ToStringBuilder {
    public final ValueNode head;
    public final String name;
    public ValueNode tail;

    public ToStringBuilder(String className) {
        ValueNode valueNode = new ValueNode();
        this.head = valueNode;
        this.tail = valueNode;
        Objects.requireNonNull(className);
        this.name = className;
    }

    public final ToStringBuilder addField(String key, @NullableDecl Object value) {
        ValueNode valueNode = new ValueNode();
        this.tail.next = valueNode;
        this.tail = valueNode;
        valueNode.value = value;
        valueNode.key = key;
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        // The separator is empty before the first field and ", " after it, so no comma leads.
        String separator = "";
        for (ValueNode valueNode = this.head.next; valueNode != null; valueNode = valueNode.next) {
            Object value = valueNode.value;
            sb.append(separator);
            String key = valueNode.key;
            // A null key prints the value alone, for example Point{1, y=null}.
            if (key != null) {
                sb.append(key);
                sb.append('=');
            }
            if (value == null || !value.getClass().isArray()) {
                sb.append(value);
            } else {
                // Wrapping the array lets deepToString handle primitive and nested arrays;
                // int[]{1, 2} gives [[1, 2]], trimmed to [1, 2].
                String deepToString = Arrays.deepToString(new Object[]{value});
                sb.append(deepToString, 1, deepToString.length() - 1);
            }
            separator = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
