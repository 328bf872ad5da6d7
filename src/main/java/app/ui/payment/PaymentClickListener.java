/*
 * Handles the close button on the subscription screen. It logs the close event and then leaves the
 * current screen through the app router.
 */
package app.ui.payment;

import android.view.View;

import app.analytics.events.PressedCloseOnSubScreen;
import app.di.ServiceLocator;

public final class PaymentClickListener
		implements View.OnClickListener {

	public final SubscriptionCardFragment fragment;

	public PaymentClickListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		ServiceLocator.INSTANCE.getScreenTracker().trackEvent(PressedCloseOnSubScreen.INSTANCE);

		ServiceLocator.INSTANCE.getRouter().exit();
	}
}
