/*
 * Callable that returns c_4.a(lookupKey) when called. kind is stored, but the constructor and call
 * behave the same for every kind value; CacheInitializer passes 0.
 */
package app.task.core;

import java.util.concurrent.Callable;

public final class NamedValueCallable implements Callable {
    public final int kind;
    public final String lookupKey;

    public NamedValueCallable(String lookupKey, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.lookupKey = lookupKey;
                return;
            }
            this.lookupKey = lookupKey;
            return;
        }
        this.lookupKey = lookupKey;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // All three branches make the same call, so any kind, including negatives, gives
        // c_4.a(lookupKey).
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                String key = this.lookupKey;
                return c.c.a.a.e.n.m_2.c_4.a(key);
            }
            String key = this.lookupKey;
            return c.c.a.a.e.n.m_2.c_4.a(key);
        }
        String key = this.lookupKey;
        return c.c.a.a.e.n.m_2.c_4.a(key);
    }
}
