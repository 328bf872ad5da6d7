/*
 * Handles the result of a subscription purchase, but only while the fragment is still added. On
 * activation it notifies the target fragment, logs the chosen plan, shows a success toast and
 * leaves the screen. If activation is false and the failure flag is set, it shows a failure toast.
 */
package app.ui.payment;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.events.SubscriptionActivated;
import app.di.ServiceLocator;

import com.taltato.animate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultHandler extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {

	public final SubscriptionCardFragment fragment;

	public PaymentResultHandler(SubscriptionCardFragment fragment) {
		super(2);
		this.fragment = fragment;
	}

	@Override
	public final Unit invoke(Boolean param1, Boolean param2) {
		boolean activated = ((Boolean) param1).booleanValue();
		boolean failed = ((Boolean) param2).booleanValue();
		// A result that arrives after the fragment is removed is ignored, which avoids
		// requireContext throwing on a detached fragment.
		if (this.fragment.isAdded()) {
			if (activated) {
				Fragment targetFragment = fragment.getTargetFragment();
				if (targetFragment != null) {
					// Request code 111 with RESULT_OK and no data tells the fragment that opened
					// this screen that the subscription is now active.
					targetFragment.onActivityResult(111, Activity.RESULT_OK, null);
				}
				ServiceLocator.INSTANCE.getScreenTracker()
						.trackEvent(new SubscriptionActivated(fragment.isYearly ? "year" : "week"));
				Toast.makeText(fragment.requireContext(), R.string.message_subscription_successfull_payment,
						Toast.LENGTH_SHORT).show();
				// The router exit runs last, so the toast is shown using this fragment's context
				// first.
				ServiceLocator.INSTANCE.getRouter().exit();
			} else if (failed) {
				Toast.makeText(fragment.requireContext(), R.string.message_subscription_unsuccessfull_payment,
						Toast.LENGTH_SHORT).show();
			}
		}
		return Unit.INSTANCE;
	}
}
