/*
 * Declares the bitmap loading and saving contract that BitmapManagerImpl fulfils. Results come
 * back through Kotlin function callbacks rather than return values. Defaults.loadUrl fills in the
 * chosen arguments and then forwards to the manager's own loadUrl.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BitmapManager {
    void loadResource(int resId, ResizeMode params, Bitmap.Config config, boolean skipMemoryCache, boolean reset, Function1<? super Bitmap, Unit> callback);

    void loadUrl(String url, ResizeMode params, Bitmap.Config config, boolean skipMemoryCache, boolean reset, Function1<? super Bitmap, Unit> callback);

    void saveBitmap(Bitmap bitmap, String title, SaveOption options, Function1<? super Uri, Unit> callback);

    public static final class Defaults {

        // replaces the arguments flagged in mask by their default values
        public static void loadUrl(BitmapManager manager, String url,
                                   ResizeMode params, Bitmap.Config config,
                                   boolean skipMemoryCache, boolean reset,
                                   Function1 callback, int mask,
                                   Object marker) {
            // Each set bit of mask replaces one argument: 2 for params, 4 for config, 8 for
            // skipMemoryCache and 16 for reset. The url and callback always pass through
            // unchanged, and marker is not read. For example, mask 6 yields Original sizing and
            // ARGB_8888 while keeping the caller's cache and reset flags.
            if ((mask & 2) != 0) {
                params = ResizeMode.Original.INSTANCE;
            }

            if ((mask & 4) != 0) {
                config = Bitmap.Config.ARGB_8888;
            }

            if ((mask & 8) != 0) {
                skipMemoryCache = true;
            }

            if ((mask & 16) != 0) {
                reset = false;
            }

            manager.loadUrl(url, params, config, skipMemoryCache, reset, callback);
        }
    }
}
