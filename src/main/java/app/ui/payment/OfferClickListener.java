/*
 * Handles the subscribe button. It logs the chosen plan ("year" or "week"), then buys straight
 * away if offers are already loaded. Otherwise it first loads them and buys once loading succeeds.
 */
package app.ui.payment;

import android.view.View;

import app.analytics.events.PressedButtonSubscribe;
import app.di.ServiceLocator;

public final class OfferClickListener implements View.OnClickListener {

	public final SubscriptionCardFragment fragment;

	public OfferClickListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View it) {
		ServiceLocator.INSTANCE.getScreenTracker().trackEvent(new PressedButtonSubscribe(fragment.isYearly ? "year" : "week"));

		// When the flag is false, the fetch result goes to OffersLoadedHandler, which calls
		// RetryOffersAction; the purchase then runs only if the load succeeded.
		if (!fragment.isSelected) {
			RetryOffersAction callback = new RetryOffersAction(this);
			fragment.purchaseManager.fetchPurchaseInfo(new OffersLoadedHandler(fragment, callback));
		} else {
			fragment.purchase();
		}

	}
}
