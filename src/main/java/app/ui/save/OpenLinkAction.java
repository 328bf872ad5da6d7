package app.ui.save;

import android.net.Uri;

import app.animate.media.IntentLauncher;
import app.di.ServiceLocator;

import g.o;
import g.v.b.i_2;

/**
 * Zero-argument callback that shares the saved video, then turns the dialog buttons back on.
 */
public final class OpenLinkAction extends i_2 implements g.v.a.a_2 {
	public final SaveFragment dialog;

	public OpenLinkAction(SaveFragment dialog) {
		super(0);
		this.dialog = dialog;
	}

	@Override
	public final Object e() {
		IntentLauncher launcher = ServiceLocator.INSTANCE.getStorageHelper();
		Uri videoUri = dialog.videoUri;
		// Fails here if the video URI was never set.
		b.f.c.i_2.g(videoUri);
		IntentLauncher.shareVideo(launcher, videoUri, null, 2);
		// Buttons stay disabled until the share is handed off.
		dialog.setButtonsEnabled(true);
		return o.a;
	}
}
