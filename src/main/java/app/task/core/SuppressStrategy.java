/*
 * Attaches suppressed throwables through Throwable.addSuppressed unless mode is 0, in which case i
 * does nothing.
 */
package app.task.core;

public final class SuppressStrategy extends b.c.a.a.c_2 {

    public final int mode;

    public SuppressStrategy(int mode) {
        super(7);
        this.mode = mode;
    }

    @Override // b.c.a.a.c_2
    public void i(Throwable entry, Throwable suppressed) {
        if (this.mode != 0) {
            entry.addSuppressed(suppressed);
        }
    }
}
