/*
 * An h6 built on a j6 owner, whose g() always reports false.
 */
package c.c.a.a.i.b;

public final class i5 extends h6 {
    public i5(j6 owner) {
        super(owner);
    }

    @Override
    public final boolean g() {
        return false;
    }
}
