package app.animate.media;

/**
 * Supplies the dispatchers for main-thread, IO and CPU-bound work, so callers can choose or swap
 * them.
 */
public interface DispatcherProvider2 {
    h.a.v mainDispatcher();
    h.a.v ioDispatcher();
    h.a.v defaultDispatcher();
}
