package app.animate.media;

import android.os.Handler;

/**
 * What a bitmap target needs from the manager that started the load: the main-thread handler its
 * results are delivered on.
 */
public interface MainHandlerHolder {
    Handler getMainHandler();

    /**
     * Static form of the getter; the bitmap targets call it to post their request clears.
     */
    static Handler getMainHandler(MainHandlerHolder holder) {
        return holder.getMainHandler();
    }
}
