/*
 * Turns a purchaser-info result into one yes/no answer for a one-argument callback: true exactly
 * when the "animated_unlimited" entitlement is among the active ones.
 */
package app.animate.media;

import com.revenuecat.purchases.PurchaserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntitlementCheckAdapter extends Lambda implements Function1 {

    public EntitlementCheckAdapter(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function1 callback;

    @Override
    public Object invoke(Object info) {
        PurchaserInfo purchaserInfo = (PurchaserInfo) info;

        // Key lookup on the active-entitlements map only, so an expired or absent entitlement
        // gives false.
        boolean succeded = purchaserInfo.getEntitlements().getActive().containsKey("animated_unlimited");
        callback.invoke(succeded);

        return Unit.INSTANCE;
    }
}
