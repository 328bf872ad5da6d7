/*
 * Implements the store bridge on a Purchases client: purchase, purchaser-info lookup, restore and
 * offerings fetch. Each method wraps the caller's callback in two adapters, one for the error path
 * and one for the success path, and hands both to the SDK's listener-conversion helpers. The
 * constructor runs a purchase sync guarded by a stored preference flag and then marks the instance
 * as configured. SDK error codes are translated into the app's own code enum before they reach
 * offerings callers.
 */
package app.animate.media;

import android.app.Activity;

import app.prefs.PreferenceStore;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActionsImpl implements StoreBridge {
    public final Purchases purchases;
    public final PreferenceStore preferences;
    /**
     * Set at the end of construction; restorePurchases reads it to choose between querying the SDK
     * and answering true directly.
     */
    public boolean configured;

    public PurchaseActionsImpl(Purchases purchases, PreferenceStore preferencesManager) {
        this.purchases = purchases;
        this.preferences = preferencesManager;

        // The flag is persisted in preferences, so syncPurchases runs only while it is unset. It
        // is written straight after the call returns, without waiting for any sync result.
        if (!preferencesManager.getBoolean("is_user_purchases_synced", false)) {
            purchases.syncPurchases();

            preferencesManager.putBoolean("is_user_purchases_synced", true);
        }
        configured = true;
    }

    @Override
    public void purchasePackage(Activity activity, Package purchasePackage, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        // The failure adapter reports (false, userCancelled) and the success adapter reports
        // (entitlement active, false), so the callback's second argument is true only for a
        // user-cancelled purchase.
        PurchaseFailureAdapter errorAdapter = new PurchaseFailureAdapter(callback);
        PurchaseSuccessAdapter successAdapter = new PurchaseSuccessAdapter(callback);

        ListenerConversionsKt.purchasePackageWith(purchases, activity, purchasePackage, errorAdapter, successAdapter);
    }

    @Override
    public void restorePurchases(Function1<? super Boolean, Unit> callback) {
        // When configured, purchaser info comes from the shared singleton rather than the injected
        // instance; the callback gets false on error, otherwise whether the entitlement is active.
        if (configured) {
            Purchases.Companion companion = Purchases.Companion;
            Purchases sharedInstance = companion.getSharedInstance();
            if (sharedInstance != null) {

                RestoreFailureAdapter errorAdapter = new RestoreFailureAdapter(callback);
                EntitlementCheckAdapter entitlementAdapter = new EntitlementCheckAdapter(callback);
                ListenerConversionsKt.getPurchaserInfoWith(sharedInstance, errorAdapter, entitlementAdapter);

            } else {
                // Thrown synchronously to the caller instead of reaching the callback when no
                // shared instance exists.
                throw new UninitializedPropertyAccessException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance. More info here: https://errors.rev.cat/configuring-sdk");
            }
        } else {
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void checkStatus(Function1<? super Boolean, Unit> callbackWithObj) {
        // Restores purchases through the injected client; the callback gets true only if the
        // restored info has the entitlement active, and false on any error.
        Purchases restorePurchasesWithObj = purchases;
        RestoreErrorAdapter errorAdapter = new RestoreErrorAdapter(callbackWithObj);
        RestoreEntitlementAdapter entitlementAdapter = new RestoreEntitlementAdapter(callbackWithObj);
        ListenerConversionsKt.restorePurchasesWith(restorePurchasesWithObj, errorAdapter, entitlementAdapter);
    }

    @Override
    public void fetchPurchaseInfo(Function3<? super Boolean, ? super PurchaseErrorCode, ? super Map<String, Package>, Unit> callback) {
        Purchases getOfferingsWithObj = purchases;
        // Declared locally so it can reach both the caller's callback and the enclosing
        // translateErrorCode.
        class OfferingsErrorMapper extends Lambda<Unit> implements Function1<PurchasesError, Unit> {
            OfferingsErrorMapper() {
                super(1);
            }

            @Override
            public Unit invoke(PurchasesError error) {
                PurchasesError getOfferingsWithError = error;
                Function3 resultCallback = callback;

                Boolean b = Boolean.FALSE;

                PurchasesErrorCode eCode = getOfferingsWithError.getCode();

                PurchaseErrorCode code = PurchaseActionsImpl.this.translateErrorCode(eCode);

                // On error the callback gets false, the translated code and an empty map, whereas
                // success always supplies both package keys.
                resultCallback.invoke(b, code, MapsKt.emptyMap());

                return Unit.INSTANCE;
            }
        }
        OfferingsErrorMapper errorAdapter = new OfferingsErrorMapper();
        OfferingsAdapter offeringsAdapter = new OfferingsAdapter(callback);
        ListenerConversionsKt.getOfferingsWith(getOfferingsWithObj, errorAdapter, offeringsAdapter);
    }

    // Maps the SDK error code, by its position in the SDK enum, to the app's error code.
    private PurchaseErrorCode translateErrorCode(PurchasesErrorCode sdkErrorCode) {
        // Mapping relies on the SDK enum's declaration order. For example, ordinal 10 yields
        // NETWORK, and any ordinal above 20 falls through to the throw below, so a reordered or
        // extended SDK enum changes the result.
        switch (sdkErrorCode.ordinal()) {
            case 0:
                return PurchaseErrorCode.UNKNOWN;
            case 1:
                return PurchaseErrorCode.PURCHASE_CANCELLED;
            case 2:
                return PurchaseErrorCode.STORE_PROBLEM;
            case 3:
                return PurchaseErrorCode.PURCHASE_NOT_ALLOWED;
            case 4:
                return PurchaseErrorCode.PURCHASE_INVALID;
            case 5:
                return PurchaseErrorCode.PRODUCT_NOT_AVAILABLE_FOR_PURCHASE;
            case 6:
                return PurchaseErrorCode.PRODUCT_ALREADY_PURCHASED;
            case 7:
                return PurchaseErrorCode.RECEIPT_ALREADY_IN_USE;
            case 8:
                return PurchaseErrorCode.INVALID_RECEIPT;
            case 9:
                return PurchaseErrorCode.MISSING_RECEIPT_FILE;
            case 10:
                return PurchaseErrorCode.NETWORK;
            case 11:
                return PurchaseErrorCode.INVALID_CREDENTIALS;
            case 12:
                return PurchaseErrorCode.UNEXPECTED_BACKEND_RESPONSE;
            case 13:
                return PurchaseErrorCode.INVALID_APP_USER_ID;
            case 14:
                return PurchaseErrorCode.OPERATION_ALREADY_IN_PROGRESS;
            case 15:
                return PurchaseErrorCode.UNKNOWN_BACKEND_PROBLEM;
            case 16:
                return PurchaseErrorCode.INVALID_APPLE_SUBSCRIPTION_KEY_ERROR;
            case 17:
                return PurchaseErrorCode.INELIGIBLE_ERROR;
            case 18:
                return PurchaseErrorCode.INSUFFICIENT_PERMISSIONS;
            case 19:
                return PurchaseErrorCode.PAYMENT_PENDING_ERROR;
            case 20:
                return PurchaseErrorCode.INVALID_SUBSCRIBER_ATTRIBUTES_ERROR;
        }
        throw new NoWhenBranchMatchedException();
    }
}
