/*
 * Singly linked entry with an optional key and value, chained by ToStringBuilder.
 */
package app.task.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ValueNode {
    @NullableDecl
    public String key;
    @NullableDecl
    public Object value;
    @NullableDecl
    public ValueNode next;
}
