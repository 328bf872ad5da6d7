/*
 * Answers a restore with true when the restored purchaser info has the "animated_unlimited"
 * entitlement active and false otherwise; it serves checkStatus callers.
 */
package app.animate.media;

import com.revenuecat.purchases.PurchaserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreEntitlementAdapter extends Lambda implements Function1 {

    public RestoreEntitlementAdapter(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function1 callback;

    @Override
    public Object invoke(Object info) {
        PurchaserInfo purchaserInfo = (PurchaserInfo) info;

        // Only active entitlements count; a restored purchase whose entitlement has expired yields
        // false.
        if (purchaserInfo.getEntitlements().getActive().containsKey("animated_unlimited")) {
            callback.invoke(Boolean.TRUE);
        } else {
            callback.invoke(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
