/*
 * Declares store operations whose results arrive through callbacks. Status and restore report one
 * Boolean, purchase info reports a Boolean, an error code and a map of packages keyed by String,
 * and purchase reports two Booleans.
 */
package app.animate.media;

import android.app.Activity;

import com.revenuecat.purchases.Package;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface StoreBridge {
    void checkStatus(Function1<? super Boolean, Unit> onResult);

    void fetchPurchaseInfo(Function3<? super Boolean, ? super PurchaseErrorCode, ? super Map<String, Package>, Unit> onResult);

    void purchasePackage(Activity activity, Package purchasePackage, Function2<? super Boolean, ? super Boolean, Unit> onResult);

    void restorePurchases(Function1<? super Boolean, Unit> onResult);
}
