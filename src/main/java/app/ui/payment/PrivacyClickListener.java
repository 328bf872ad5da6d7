/*
 * Opens the privacy policy link after logging the tap.
 */
package app.ui.payment;

import android.content.Context;
import android.view.View;

import app.animate.media.IntentLauncher;
import app.analytics.events.PressedPrivacy;
import app.di.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import com.taltato.animate.R;

public final class PrivacyClickListener
		implements View.OnClickListener {
	public final SubscriptionCardFragment fragment;

	public PrivacyClickListener(SubscriptionCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		// The "sub" source marks the tap as coming from the subscription screen.
		ServiceLocator.INSTANCE.getScreenTracker()
				.trackEvent(new PressedPrivacy("sub"));

		IntentLauncher launcher = ServiceLocator.INSTANCE.getIntentLauncher();
		Context context = fragment.requireContext();
		// Both checks throw a NullPointerException if the context or the link string is null,
		// before any URL is opened.
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		String link = fragment.getString(R.string.link_privacy_policy);
		Intrinsics.checkNotNullExpressionValue(link, "getString(R.string.link_privacy_policy)");
		// The link text comes from a string resource, so it can be changed without touching this
		// code.
		IntentLauncher.openUrl(launcher, context, link, null, 4);
	}
}
