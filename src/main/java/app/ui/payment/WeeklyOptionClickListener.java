/*
 * Switches the subscription card to the weekly plan, refreshes the plan buttons and logs the
 * switch.
 */
package app.ui.payment;

import android.view.View;

import app.analytics.events.SwitchedSubOnSubscriptionScreen;
import app.di.ServiceLocator;

public final class WeeklyOptionClickListener
		implements View.OnClickListener {
	public final SubscriptionCardFragment fragment;

	public WeeklyOptionClickListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {

		// This flag also decides the plan label sent with the subscribe and activation events.
		fragment.isYearly = false;
		fragment.updateSubscriptionButtons();
		ServiceLocator.INSTANCE.getScreenTracker().trackEvent(new SwitchedSubOnSubscriptionScreen("week"));
	}
}
