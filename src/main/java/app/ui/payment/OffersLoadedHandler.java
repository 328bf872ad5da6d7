package app.ui.payment;

import android.widget.Toast;

import app.animate.media.PurchaseErrorCode;

import com.taltato.animate.R;
import com.android.billingclient.api.SkuDetails;

import g.o;
import g.v.a.l_2;
import g.v.a.q;
import g.v.b.i_2;

import java.util.Map;

/**
 * Handles the offer load result: success flag, error code and package map by identifier.
 */
public final class OffersLoadedHandler extends i_2 implements q {

	public final SubscriptionCardFragment fragment;

	public final l_2 callback;

	public OffersLoadedHandler(SubscriptionCardFragment fragment, l_2 callback) {
		super(3);
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public final Object r(Object param1, Object param2, Object param3) {
		boolean param1Bool = ((Boolean) param1).booleanValue();
		PurchaseErrorCode param2Code = (PurchaseErrorCode) param2;
		Map param3Packages = (Map) param3;
		b.f.c.i_2.j(param3Packages, "offers");
		if (c.j.a.l1.j.b_2.k(this.fragment)) {
			String defaultPrice;
			String yearlyPrice;
			// On failure, prices are cleared; only a network error shows a toast.
			if (!param1Bool) {
				this.fragment.setPrices((String) null, (String) null);
				if (param2Code == PurchaseErrorCode.NETWORK) {
					Toast.makeText(this.fragment.requireContext(),
							R.string.error_network_check_internet_connection,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// The "yearly" slot is filled from the monthly package identifier.
				this.fragment.yearlyProduct = (c.j.a.j_2) param3Packages.get("$rc_monthly");
				this.fragment.defaultProduct = (c.j.a.j_2) param3Packages.get("$rc_weekly");
				SubscriptionCardFragment target = this.fragment;
				c.j.a.j_2 defaultPackage = target.defaultProduct;
				if (defaultPackage != null) {
					SkuDetails defaultDetails = defaultPackage.c;
					if (defaultDetails != null) {
						// Missing packages or details give a null price for that slot.
						defaultPrice = defaultDetails.b.optString("price");
					} else {
						defaultPrice = null;
					}
				} else {
					defaultPrice = null;
				}

				c.j.a.j_2 yearlyPackage = this.fragment.yearlyProduct;
				if (yearlyPackage != null) {
					SkuDetails yearlyDetails = yearlyPackage.c;
					if (yearlyDetails != null) {
						yearlyPrice = yearlyDetails.b.optString("price");
					} else {
						yearlyPrice = null;
					}
				} else {
					yearlyPrice = null;
				}

				target.setPrices(defaultPrice, yearlyPrice);
				// Once set on a successful load, isSelected stays true until something else
				// changes it.
				this.fragment.isSelected = true;
			}

			// The callback gets whether offers are loaded, so a failed first load passes false.
			this.callback.u(Boolean.valueOf(this.fragment.isSelected));
		}

		return o.a;
	}
}
