package app.ui.payment;

import android.content.Context;
import android.view.View;

import app.animate.media.IntentLauncher;
import app.analytics.events.PressedTerms;
import app.di.ServiceLocator;

import b.f.c.i_2;

import com.taltato.animate.R;

/**
 * Logs the terms press with source "sub", then opens the terms of use link through the launcher.
 */
public final class TermsClickListener
		implements View.OnClickListener {

	public final SubscriptionCardFragment fragment;

	public TermsClickListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		ServiceLocator.INSTANCE.getCacheStore()
				.logEvent(new PressedTerms("sub"));

		IntentLauncher launcher = ServiceLocator.INSTANCE.getStorageHelper();
		Context context = fragment.requireContext();
		i_2.i(context, "requireContext()");
		String link = fragment.getString(R.string.link_terms_of_use);
		i_2.i(link, "getString(R.string.link_terms_of_use)");
		// The trailing null and 4 are passed the same way in every openUrl call here.
		IntentLauncher.openUrl(launcher, context, link, null, 4);
	}
}
