/*
 * Shares the saved fragment's video through the app's intent launcher.
 */
package app.ui.save;

import android.net.Uri;

import app.animate.media.IntentLauncher;
import app.di.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that shares the saved video, then turns the screen buttons back on.
 */
public final class ShareVideoAction extends Lambda<Unit> implements Function0<Unit> {
	public final SaveFragment fragment;

	public ShareVideoAction(SaveFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Unit invoke() {
		IntentLauncher launcher = ServiceLocator.INSTANCE.getIntentLauncher();
		Uri videoUri = fragment.videoUri;
		// The fragment's video URI must already be set when this runs; checkNotNull throws a
		// NullPointerException if it is null.
		Intrinsics.checkNotNull(videoUri);
		IntentLauncher.shareVideo(launcher, videoUri, null, 2);
		// This runs after the share call returns.
		fragment.setButtonsEnabled(true);
		return Unit.INSTANCE;
	}
}
