/*
 * Reads files from the Android AssetManager. Checked exceptions from opening, such as IOException,
 * are passed to the caller unchanged, without being wrapped or declared.
 */
package animate.api;

import android.content.res.AssetManager;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public class AssetStreamSource implements AssetSource {
    public final AssetManager assets;

    public AssetStreamSource(AssetManager assetManager) {
        this.assets = assetManager;
    }

    @Override
    public InputStream open(String filename) {
        try {
            Intrinsics.checkNotNullParameter(filename, "filename");
            InputStream stream = this.assets.open(filename);
            Intrinsics.checkNotNull(stream);
            return stream;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes the checked exception on without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
