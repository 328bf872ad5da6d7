/*
 * Coroutine body that writes a bitmap as a JPEG into a folder under the public Pictures directory
 * and then asks the media scanner to index it. The callback gets null if the folder cannot be
 * created or any step throws. Otherwise it gets the Uri passed to the scan listener once scanning
 * finishes. Scanning uses static fields on MediaScanner that are shared by every save: the
 * connection, the listener and the file path are all set before connect() is called.
 */
package app.animate.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.taltato.animate.util.BitmapManagerImpl$saveBitmapToGallery$1", f = "BitmapManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapManagerImpl manager;
    public final String fileName;
    public final Bitmap bitmap;
    public final Function1 callback;

    public SaveToGalleryCoroutine(BitmapManagerImpl manager, String fileName, Bitmap bitmap, Function1 callback, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same fields bound to the new completion, as the
        // coroutine machinery needs for each start.
        return (Continuation<Unit>) (Continuation) new SaveToGalleryCoroutine(manager, fileName, bitmap, callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starting the coroutine runs invokeSuspend directly. The body has no suspension points,
        // so all file work happens in that one call on whatever dispatcher launched it.
        return ((SaveToGalleryCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume value before any work starts.
        ResultKt.throwOnFailure(result);

        // Example: name "clip01" with folder "Animate" becomes Pictures/Animate/clip01.jpg; an
        // existing file with that name is overwritten.
        String mediaFileName = fileName + ".jpg";
        String mediaFinalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                + '/' + manager.folder;
        File mediaDir = new File(mediaFinalPath);

        boolean success = (mediaDir.exists() ? true : mediaDir.mkdirs());
        // If the folder cannot be created, the job ends early with a null result and no exception
        // is recorded.
        if (!success) { callback.invoke(null); return Unit.INSTANCE; }

        File mediaFile = new File(mediaDir, mediaFileName);

        try {

            // The stream is closed whether the write finishes or throws.
            try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
                // Quality 100 is the highest JPEG quality setting, so it keeps the most detail at
                // the largest file size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            MediaScanner.ScanCompletedListener scanListener = new MediaScanner.ScanCompletedListener() {
                @Override
                public void onScanned(Uri uri) {
                    callback.invoke(uri);
                }
            };

            Context context = this.manager.context;
            // The connection is created once and reused. Later saves only replace the listener and
            // path, so two saves close together share the same fields.
            if (MediaScanner.connection == null) {
                MediaScanner.connection = new MediaScannerConnection(context, MediaScanner.client);
            }
            MediaScanner.listener = scanListener;
            String filePath = mediaFile.toString();
            MediaScanner.filePath = filePath;
            MediaScannerConnection connection = MediaScanner.connection;
            connection.connect();

        } catch (Exception e) {
            // Any exception from writing the file or setting up the scan is recorded to
            // Crashlytics and reported as a null result.
            FirebaseCrashlytics.getInstance().recordException(e);
            callback.invoke(null);
        }

        return Unit.INSTANCE;
    }
}
