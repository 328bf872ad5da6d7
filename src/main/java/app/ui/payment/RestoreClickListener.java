package app.ui.payment;

import android.view.View;
import android.widget.Toast;

import app.analytics.events.PressedRestore;
import app.di.ServiceLocator;

import com.taltato.animate.R;

import g.o;
import g.v.a.l_2;
import g.v.b.i_2;

public final class RestoreClickListener
		implements View.OnClickListener {

	public final SubscriptionCardFragment fragment;

	public RestoreClickListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		// Unlike the other restore listener, this one does not notify a target fragment on
		// success.
		final class RestoreCallback extends i_2 implements l_2 {
			RestoreCallback() {
				super(1);
			}

			@Override
			public Object u(Object param) {
				boolean activated = ((Boolean) param).booleanValue();
				if (c.j.a.l1.j.b_2.k(RestoreClickListener.this.fragment)) {
					if (activated) {
						Toast.makeText(fragment.requireContext(),
								R.string.message_subscription_successfully_restored, Toast.LENGTH_SHORT)
								.show();
						ServiceLocator.INSTANCE.getAuthClient().exit();
					} else {
						Toast.makeText(fragment.requireContext(), R.string.message_subscription_doesnt_restored,
								Toast.LENGTH_SHORT).show();
					}
				}

				return o.a;
			}
		}
		this.fragment.purchaseManager.restorePurchases(new RestoreCallback());
		// The event is logged after the restore request is sent, not after it finishes.
		ServiceLocator.INSTANCE.getCacheStore().logEvent(new PressedRestore("sub"));
	}
}
