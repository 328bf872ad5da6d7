/*
 * Supplies coroutine dispatchers; BitmapManagerImpl runs its scope on ioDispatcher().
 */
package app.animate.media;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher mainDispatcher();
    CoroutineDispatcher ioDispatcher();
    CoroutineDispatcher defaultDispatcher();
}
