package app.live.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;

import c.i.a.m_2;
import c.i.a.n_2;
import c.i.a.p.j_2;

import app.di.ServiceLocator;

import java.io.File;
import java.util.UUID;

/**
 * Writes a taken picture to a new file, decodes it to a bitmap and moves the fragment to state 2.
 */
public final class PhotoTakenCallback extends c.i.a.c_2 {
    public final LiveVideoFragment fragment;

    /**
     * The file name carries a random UUID, so each picture gets its own file and none overwrites
     * another.
     */
    @Override
    public void a(n_2 result) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        File filesDir = ServiceLocator.appContext.getFilesDir();
        File file = new File(filesDir, "camera-" + UUID.randomUUID() + ".jpg");

        m_2 callback = new m_2() {

            @Override
            public final void a(File file) {
                // The output file is stored before decoding, so it is set even if the decode never
                // calls back.
                fragment.outputFile = file;
                c.i.a.a_2 bitmapCallback = new c.i.a.a_2() {
                    @Override
                    public final void a(Bitmap bitmap) {
                        fragment.capturedBitmap = bitmap;
                        fragment.setState(2);
                    }
                };
                j_2 format = result.c;
                // JPEG is always decoded; DNG is decoded only on API 24 and above. Any other
                // format, or DNG below 24, throws.
                if (format == j_2.JPEG) {
                    // A width and height of -1 leave the bitmap at full size.
                    c.i.a.g_2.a(result.b, -1, -1, new BitmapFactory.Options(),
                            result.a, bitmapCallback);
                    return;
                }
                if (format == j_2.DNG && Build.VERSION.SDK_INT >= 24) {
                    c.i.a.g_2.a(result.b, -1, -1, new BitmapFactory.Options(),
                            result.a, bitmapCallback);
                    return;
                }
                throw new UnsupportedOperationException(
                        "PictureResult.toBitmap() does not support this picture format: " + result.c);
            }
        };
        c.i.a.d_2 engine = c.i.a.g_2.a;
        Handler handler = new Handler();
        // The handler is created on the calling thread, so it must be a Looper thread; the write
        // result is posted back there.
        c.i.a.u.f_2.a(new c.i.a.f_2(result.b, file, handler, callback));
    }

    public PhotoTakenCallback(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }
}
