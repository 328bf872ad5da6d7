/*
 * Restores purchases when its view is tapped. On success it reports the subscription to the
 * fragment that opened this screen, shows a success toast and leaves. On failure it only shows a
 * toast. Unlike RestoreClickListener, it logs no analytics event.
 */
package app.ui.payment;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.di.ServiceLocator;

import com.taltato.animate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestorePurchaseClickListener
		implements View.OnClickListener {

	public final SubscriptionCardFragment fragment;

	public RestorePurchaseClickListener(SubscriptionCardFragment fragment) {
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
			public Object invoke(Object param1) {
				boolean activated = ((Boolean) param1).booleanValue();
				// A result that arrives after the fragment is detached changes nothing, so
				// requireContext is never called on a detached fragment.
				if (RestorePurchaseClickListener.this.fragment.isAdded()) {
					if (activated) {
						Fragment targetFragment = fragment.getTargetFragment();
						if (targetFragment != null) {
							// This uses the same request code 111 and RESULT_OK as a successful
							// purchase, so the target fragment handles a restore the same way as a
							// new subscription.
							targetFragment.onActivityResult(111, Activity.RESULT_OK, null);
						}

						Toast.makeText(fragment.requireContext(),
								R.string.message_subscription_successfully_restored,
								Toast.LENGTH_SHORT).show();
						// The screen is left only after a successful restore; on failure the user
						// stays on the screen.
						ServiceLocator.INSTANCE.getRouter().exit();
					} else {
						Toast.makeText(fragment.requireContext(),
								R.string.message_subscription_doesnt_restored, Toast.LENGTH_SHORT)
								.show();
					}
				}

				return Unit.INSTANCE;
			}
		}
		fragment.purchaseManager
				.restorePurchases(new RestoreCallback());
	}
}
