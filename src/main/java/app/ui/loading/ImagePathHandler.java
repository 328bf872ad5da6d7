package app.ui.loading;

import android.content.Context;
import android.graphics.Bitmap;

import app.di.AppConfig;
import app.di.ServiceLocator;
import app.animate.media.ProcessVideoCoroutine;
import app.animate.media.VideoProcessing;

import g.o;

/**
 * Result callback for the image step; on a path it starts video processing, on null it hides the
 * loading indicator.
 */
public final class ImagePathHandler extends g.v.b.i_2 implements g.v.a.l_2 {
    public final ProcessMediaAction owner;

    public ImagePathHandler(ProcessMediaAction processMediaAction) {
        super(1);
        this.owner = processMediaAction;
    }

    @Override // g.v.a.l_2
    public Object u(Object imagePath) {
        String path = (String) imagePath;
        // Nothing happens at all when the fragment fails the state check, so a null path is
        // ignored in that case too.
        if (c.j.a.l1.j.b_2.k(this.owner.fragment)) {
            if (path != null) {
                AppConfig.userId = path;
                Context requireContext = this.owner.fragment.requireContext();
                b.f.c.i_2.i(requireContext, "requireContext()");
                VideoProcessing videoProcessing = new VideoProcessing(requireContext);
                // The value is read back from the shared config rather than taken from path, so it
                // is checked again for null.
                String str = AppConfig.userId;
                b.f.c.i_2.g(str);
                String str2 = str;
                // The thumbnail must already be set; the non-null check fails otherwise.
                Bitmap bitmap = this.owner.fragment.thumbnail;
                b.f.c.i_2.g(bitmap);
                ProgressListener onProgress = new ProgressListener(this);
                VideoPathHandler onResult = new VideoPathHandler(this);
                g.s.k.a.b_2.y(videoProcessing, null, 0, new ProcessVideoCoroutine(videoProcessing, str2, bitmap, onProgress, onResult, null), 3, null);
            } else {
                g.s.k.a.b_2.y(this.owner.fragment, ServiceLocator.Companion.getPreferences().getDispatcher(), 0, new HideLoadingCoroutine(null), 2, null);
            }
        }
        return o.a;
    }
}
