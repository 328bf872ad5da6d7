/*
 * Opens a named file as a stream for AnimateAssetApi.
 */
package animate.api;

import java.io.InputStream;

public interface AssetSource {
    InputStream open(String filename);
}
