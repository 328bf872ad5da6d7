package app.ui.payment;

import g.o;
import g.v.a.l_2;
import g.v.b.i_2;

/**
 * Starts the purchase only if the retried offer load succeeded.
 */
public final class RetryOffersAction extends i_2 implements l_2 {
	public final OfferClickListener listener;

	public RetryOffersAction(OfferClickListener listener) {
		super(1);
		this.listener = listener;
	}

	@Override
	public final Object u(Object param1) {
		boolean loaded = ((Boolean) param1).booleanValue();
		if (loaded) {
			SubscriptionCardFragment.startPurchase(listener.fragment);
		}

		return o.a;
	}
}
