package app.live.video;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import app.di.ServiceLocator;

import java.io.File;
import java.util.UUID;

/**
 * Writes a taken picture to a new file, decodes it to a bitmap and moves the fragment to STATE_RECORDED.
 */
public final class PhotoTakenCallback extends CameraListener {
    public final LiveVideoFragment fragment;

    /**
     * The file name carries a random UUID, so each picture gets its own file and none overwrites
     * another.
     */
    @Override
    public void onPictureTaken(PictureResult result) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        File filesDir = ServiceLocator.appContext.getFilesDir();
        File file = new File(filesDir, "camera-" + UUID.randomUUID() + ".jpg");

        FileCallback callback = new FileCallback() {

            @Override
            public final void onFileReady(File file) {
                // The output file is stored before decoding, so it is set even if the decode never
                // calls back.
                fragment.outputFile = file;
                BitmapCallback bitmapCallback = new BitmapCallback() {
                    @Override
                    public final void onBitmapReady(Bitmap bitmap) {
                        fragment.capturedBitmap = bitmap;
                        // The screen may have been left while the file was written and decoded.
                        if (fragment.binding == null) {
                            return;
                        }
                        fragment.setState(LiveVideoFragment.STATE_RECORDED);
                    }
                };
                // JPEG is always decoded; DNG is decoded only on API 24 and above. Any other
                // format, or DNG below 24, throws.
                // A width and height of -1 leave the bitmap at full size.
                result.toBitmap(-1, -1, bitmapCallback);
            }
        };
        // The handler is created on the calling thread, so it must be a Looper thread; the write
        // result is posted back there.
        result.toFile(file, callback);
    }

    public PhotoTakenCallback(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }
}
