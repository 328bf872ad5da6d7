/*
 * Adapts a completed purchase into the two-flag callback. The first flag says whether the
 * "animated_unlimited" entitlement is now active, and the second is always false because this is
 * not the cancellation path.
 */
package app.animate.media;

import com.revenuecat.purchases.PurchaserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchaseSuccessAdapter extends Lambda implements Function2 {

    public final Function2 callback;

    public PurchaseSuccessAdapter(Function2 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object purchase, Object info) {
        PurchaserInfo purchaserInfo = (PurchaserInfo) info;

        // A successful transaction without that entitlement still reports false.
        if (purchaserInfo.getEntitlements().getActive().containsKey("animated_unlimited")) {
            callback.invoke(Boolean.TRUE, Boolean.FALSE);
        } else {
            callback.invoke(Boolean.FALSE, Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
