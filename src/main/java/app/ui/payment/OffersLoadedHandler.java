/*
 * Receives the result of loading purchase offers for the subscription card fragment. On failure it
 * clears the shown prices and, for network errors, shows a toast. On success it stores the two
 * packages, shows their prices and marks the offers as loaded. In both cases it then passes the
 * fragment's loaded flag to the callback.
 */
package app.ui.payment;

import android.widget.Toast;

import app.animate.media.PurchaseErrorCode;

import com.taltato.animate.R;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.Package;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffersLoadedHandler extends Lambda<Unit> implements Function3<Boolean, PurchaseErrorCode, Map<String, Package>, Unit> {

	public final SubscriptionCardFragment fragment;

	public final Function1 callback;

	public OffersLoadedHandler(SubscriptionCardFragment fragment, Function1 callback) {
		super(3);
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public final Unit invoke(Boolean param1, PurchaseErrorCode param2, Map<String, Package> param3) {
		// The arguments are the success flag, an error code that may be null, and the offers map
		// keyed by package identifier.
		boolean param1Bool = ((Boolean) param1).booleanValue();
		PurchaseErrorCode param2Code = (PurchaseErrorCode) param2;
		Map param3Packages = (Map) param3;
		// The offers map must be non-null even on failure; a null map throws before any state
		// changes.
		Intrinsics.checkNotNullParameter(param3Packages, "offers");
		// If the fragment is no longer added, the whole result is dropped and the callback is not
		// called.
		if (this.fragment.isAdded()) {
			String defaultPrice;
			String yearlyPrice;
			if (!param1Bool) {
				// Passing two nulls clears both price labels. isSelected is left unchanged, so a
				// previously loaded state stays in place.
				this.fragment.setPrices((String) null, (String) null);
				if (param2Code == PurchaseErrorCode.NETWORK) {
					Toast.makeText(this.fragment.requireContext(),
							R.string.error_network_check_internet_connection,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Each package is looked up by its fixed key; a missing key stores null in that
				// slot.
				this.fragment.setYearlyProduct((Package) param3Packages.get("$rc_monthly"));
				this.fragment.setDefaultProduct((Package) param3Packages.get("$rc_weekly"));
				SubscriptionCardFragment target = this.fragment;
				// A price is null when its package is null or has no product details, so one
				// missing plan doesn't block the other price.
				Package defaultPackage = target.getDefaultProduct();
				if (defaultPackage != null) {
					SkuDetails defaultDetails = defaultPackage.getProduct();
					if (defaultDetails != null) {
						defaultPrice = defaultDetails.getPrice();
					} else {
						defaultPrice = null;
					}
				} else {
					defaultPrice = null;
				}

				Package yearlyPackage = this.fragment.getYearlyProduct();
				if (yearlyPackage != null) {
					SkuDetails yearlyDetails = yearlyPackage.getProduct();
					if (yearlyDetails != null) {
						yearlyPrice = yearlyDetails.getPrice();
					} else {
						yearlyPrice = null;
					}
				} else {
					yearlyPrice = null;
				}

				target.setPrices(defaultPrice, yearlyPrice);
				// Set only after the prices are shown. The next subscribe tap then purchases
				// directly instead of fetching again.
				this.fragment.isSelected = true;
			}

			// On success this passes true. On failure it passes the earlier value, which is true
			// only if an earlier load succeeded.
			this.callback.invoke(Boolean.valueOf(this.fragment.isSelected));
		}

		return Unit.INSTANCE;
	}
}
