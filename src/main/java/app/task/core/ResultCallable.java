/*
 * Callable that returns reference.a() when called, and CacheInitializer submits one with kind 0.
 * Every kind takes the same path in both the constructor and call, so kind changes nothing
 * observable.
 */
package app.task.core;

import c.c.d.a.d.j_2;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final j_2 reference;

    public ResultCallable(j_2 resultSource, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.reference = resultSource;
                return;
            }
            this.reference = resultSource;
            return;
        }
        this.reference = resultSource;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return this.reference.a();
            }
            return this.reference.a();
        }
        return this.reference.a();
    }
}
