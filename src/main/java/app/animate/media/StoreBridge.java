package app.animate.media;

import android.app.Activity;

import java.util.Map;

/**
 * Store operations report their outcome through callbacks rather than return values.
 */
public interface StoreBridge {
    void checkStatus(g.v.a.l_2<? super Boolean, g.o> onResult);

    /**
     * The callback receives a success flag, an error code and a map of packages keyed by string.
     */
    void fetchPurchaseInfo(g.v.a.q<? super Boolean, ? super PurchaseErrorCode, ? super Map<String, c.j.a.j_2>, g.o> onResult);

    void purchasePackage(Activity activity, c.j.a.j_2 purchasePackage, g.v.a.p<? super Boolean, ? super Boolean, g.o> onResult);

    void restorePurchases(g.v.a.l_2<? super Boolean, g.o> onResult);
}
