/*
 * Starts a purchase restore from the subscription card screen and logs the tap. The restore result
 * later shows a toast: on success it also leaves the screen, on failure it stays.
 */
package app.ui.payment;

import android.view.View;
import android.widget.Toast;

import app.analytics.events.PressedRestore;
import app.di.ServiceLocator;

import com.taltato.animate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreClickListener
		implements View.OnClickListener {

	public final SubscriptionCardFragment fragment;

	public RestoreClickListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		final class RestoreCallback extends Lambda implements Function1 {
			RestoreCallback() {
				super(1);
			}

			@Override
			public Object invoke(Object param) {
				boolean activated = ((Boolean) param).booleanValue();
				// The callback can arrive after the fragment is gone; in that case no toast is
				// shown and the screen is not exited.
				if (RestoreClickListener.this.fragment.isAdded()) {
					if (activated) {
						Toast.makeText(fragment.requireContext(),
								R.string.message_subscription_successfully_restored, Toast.LENGTH_SHORT)
								.show();
						ServiceLocator.INSTANCE.getRouter().exit();
					} else {
						Toast.makeText(fragment.requireContext(), R.string.message_subscription_doesnt_restored,
								Toast.LENGTH_SHORT).show();
					}
				}

				return Unit.INSTANCE;
			}
		}
		// The restore is requested before the tap is logged. The callback runs whenever the
		// purchase manager reports back, which may be after this method returns.
		this.fragment.purchaseManager.restorePurchases(new RestoreCallback());
		ServiceLocator.INSTANCE.getScreenTracker().trackEvent(new PressedRestore("sub"));
	}
}
