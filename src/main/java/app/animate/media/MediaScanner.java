package app.animate.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanner {

    /**
     * State is static and shared, so only one scan can be pending at once; a second scan
     * overwrites filePath and listener.
     */
    public final static MediaScanner instance = new MediaScanner();
    public static MediaScannerConnection connection;
    public static String filePath;
    public static ScanCompletedListener listener;

    public static final MediaScannerConnection.MediaScannerConnectionClient client = new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            // connection and filePath must be set before connecting, or the null checks throw.
            b.f.c.i_2.g(connection);
            if (filePath == null) {
                b.f.c.i_2.r("filePath");
                throw null;
            }
            connection.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {
            b.f.c.i_2.g(connection);
            connection.disconnect();
            if (listener != null) {
                listener.onScanned(uri);
            }
        }
    };

    public interface ScanCompletedListener {
        void onScanned(Uri uri);
    }
}
