/*
 * Holds a single name string, fixed at construction and never changed.
 */
package app.tasks;

public class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
