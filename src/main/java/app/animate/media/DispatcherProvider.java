package app.animate.media;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherProvider implements DispatcherProvider2 {

    public final CoroutineDispatcher mainDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    public DispatcherProvider() {
        // the value read here is not used
        CoroutineDispatcher initialDefault = h.a.e0.a;
        // The main dispatcher must be a MainCoroutineDispatcher, or the cast below throws
        // ClassCastException during construction.
        this.mainDispatcher = h.a.p1.l_2.a;
        // the immediate dispatcher is requested but not kept
        ((MainCoroutineDispatcher) this.mainDispatcher).getImmediate();

        this.ioDispatcher = h.a.e0.b;
        this.defaultDispatcher = h.a.e0.a;
    }

    @Override
    public CoroutineDispatcher mainDispatcher() {
        // Each getter returns a different field than its name: mainDispatcher() gives the IO
        // dispatcher, ioDispatcher() the default one, defaultDispatcher() the main one.
        return ioDispatcher;
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
        return defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher defaultDispatcher() {
        return mainDispatcher;
    }
}
