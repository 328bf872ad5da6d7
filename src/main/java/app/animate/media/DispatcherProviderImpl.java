/*
 * Supplies the main, IO and default coroutine dispatchers. They are read from Dispatchers once, in
 * the constructor, and kept in final fields, so each accessor returns the same instance for the
 * provider's whole life and creates nothing per call. Building the provider touches the main
 * dispatcher, so it needs a main dispatcher available to the process.
 */
package app.animate.media;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherProviderImpl implements DispatcherProvider {

    public final CoroutineDispatcher mainDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    public DispatcherProviderImpl() {
        // the value read here is not used
        CoroutineDispatcher initialDefault = Dispatchers.getDefault();
        this.mainDispatcher = Dispatchers.getMain();
        // the immediate dispatcher is requested but not kept
        ((MainCoroutineDispatcher) this.mainDispatcher).getImmediate();

        this.ioDispatcher = Dispatchers.getIO();
        this.defaultDispatcher = Dispatchers.getDefault();
    }

    @Override
    public CoroutineDispatcher mainDispatcher() {
        return mainDispatcher;
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
        return ioDispatcher;
    }

    @Override
    public CoroutineDispatcher defaultDispatcher() {
        return defaultDispatcher;
    }
}
