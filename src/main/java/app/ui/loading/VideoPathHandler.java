package app.ui.loading;

import app.di.AppConfig;
import app.di.ServiceLocator;

import g.o;

/**
 * Result callback for video processing; runs after the image path step and stores the video path
 * before saving.
 */
public final class VideoPathHandler extends g.v.b.i_2 implements g.v.a.l_2 {
    public final ImagePathHandler owner;

    public VideoPathHandler(ImagePathHandler handler) {
        super(1);
        this.owner = handler;
    }

    @Override
    public Object u(Object str) {
        String it = (String) str;
        // Saving only happens while the fragment passes the state check and a path arrived;
        // otherwise the recorder is released instead.
        if (c.j.a.l1.j.b_2.k(this.owner.owner.fragment) && it != null) {
            AppConfig.locale = it;
            g.s.k.a.b_2.y(this.owner.owner.fragment, ServiceLocator.Companion.getPreferences().getDispatcher(), 0, new SaveVideoCoroutine(this, null), 2, null);
        } else {
            g.s.k.a.b_2.y(this.owner.owner.fragment, ServiceLocator.Companion.getPreferences().getDispatcher(), 0, new ReleaseRecorderCoroutine(null), 2, null);
        }
        return o.a;
    }
}
