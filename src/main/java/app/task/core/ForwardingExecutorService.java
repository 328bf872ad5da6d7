/*
 * Abstract ExecutorService in which every implemented method forwards its arguments unchanged to
 * the executor held in field a of i_2, returning that executor's result and letting its exceptions
 * through. Each call casts this to i_2, so a subclass that is not an i_2 gets a ClassCastException
 * on its first call. execute(Runnable) is not declared here, so the concrete subclass must supply
 * it. All other methods are final and cannot be overridden.
 */
package app.task.core;

import c.c.d.a.d.i_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingExecutorService implements ExecutorService {
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return ((i_2) this).a.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return ((i_2) this).a.invokeAll(collection);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException,
            ExecutionException {
        return ((i_2) this).a.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((i_2) this).a.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((i_2) this).a.isTerminated();
    }

    /**
     * Shutting down the delegate is the only effect, and isShutdown and isTerminated report the
     * delegate's state, not any state of this wrapper.
     */
    @Override
    public final void shutdown() {
        ((i_2) this).a.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return ((i_2) this).a.shutdownNow();
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        return ((i_2) this).a.submit(runnable);
    }

    /**
     * toString also forwards, so this wrapper prints as the wrapped executor.
     */
    @Override
    public final String toString() {
        return ((i_2) this).a.toString();
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException {
        return ((i_2) this).a.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return ((i_2) this).a.invokeAny(collection, timeout, timeUnit);
    }

    /**
     * The delegate's future yields the given result once the runnable completes, under the
     * ExecutorService contract.
     */
    @Override
    public final <T> Future<T> submit(Runnable runnable, T result) {
        return ((i_2) this).a.submit(runnable, result);
    }

    @Override
    public final <T> Future<T> submit(Callable<T> callable) {
        return ((i_2) this).a.submit(callable);
    }
}
