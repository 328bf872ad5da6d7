/*
 * Callback for OfferClickListener that starts the purchase once offers have loaded.
 */
package app.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryOffersAction extends Lambda implements Function1 {
	public final OfferClickListener listener;

	public RetryOffersAction(OfferClickListener listener) {
		super(1);
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object param1) {
		boolean loaded = ((Boolean) param1).booleanValue();
		// A false result does nothing; the load handler has already shown any error.
		if (loaded) {
			listener.fragment.purchase();
		}

		return Unit.INSTANCE;
	}
}
