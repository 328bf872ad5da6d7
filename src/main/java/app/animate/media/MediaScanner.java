package app.animate.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanner {

    /**
     * State is static and shared, so only one scan can be pending at once; a second scan
     * overwrites filePath and listener.
     */
    public final static MediaScanner instance = new MediaScanner();
    public static MediaScannerConnection connection;
    public static String filePath;
    public static ScanCompletedListener listener;
    /** Waiter of the pending scan(path, continuation), resumed with the scanned Uri. */
    public static Continuation<? super Uri> continuation;

    public static final MediaScannerConnection.MediaScannerConnectionClient client = new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            // connection and filePath must be set before connecting, or the null checks throw.
            Intrinsics.checkNotNull(connection);
            if (filePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filePath");
                throw null;
            }
            connection.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            Intrinsics.checkNotNull(connection);
            connection.disconnect();
            if (listener != null) {
                listener.onScanned(uri);
            }
        }
    };

    /** Client for scan(path, continuation): scans filePath once connected, then resumes the waiter. */
    public static final MediaScannerConnection.MediaScannerConnectionClient scanClient = new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            connection.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            connection.disconnect();
            if (continuation != null) {
                continuation.resumeWith(uri);
            }
        }
    };

    /**
     * Scans path through connection, which must have been made with scanClient; continuation is
     * resumed with the scanned Uri (null if the scan failed).
     */
    public static void scan(String path, Continuation<? super Uri> continuation) {
        MediaScanner.continuation = continuation;
        filePath = path;
        connection.connect();
    }

    public interface ScanCompletedListener {
        void onScanned(Uri uri);
    }
}
