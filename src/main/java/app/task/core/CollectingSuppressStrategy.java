/*
 * Records suppression pairs instead of attaching them: each suppressed throwable is added to the
 * collection collector.a returns for its entry.
 */
package app.task.core;

import c.c.a.a.a.g.x2;

public final class CollectingSuppressStrategy extends b.c.a.a.c_2 {
    public final x2 collector = new x2(1);

    public CollectingSuppressStrategy() {
        super(7);
    }

    @Override // b.c.a.a.c_2
    public void i(Throwable entry, Throwable suppressed) {
        // The same instance on both sides throws before anything is recorded.
        if (entry == suppressed) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        collector.a(entry, true).add(suppressed);
    }
}
