package app.animate.media;

import android.app.Activity;

import app.prefs.PreferenceStore;
import app.common.lib.core.shared.util.Logging;
import app.common.lib.core.shared.util.SharedHelpers;
import app.data.lib.errors.internal.UnmatchedCaseException;
import app.purchases.sdk.DeliverCachedOfferings;
import app.purchases.sdk.DeliverPurchaseError;
import app.purchases.sdk.ListenerConversions;
import app.purchases.sdk.Offerings;
import app.purchases.sdk.OfferingsListenerAdapter;
import app.purchases.sdk.PurchaseListenerAdapter;
import app.purchases.sdk.PurchasePackage;
import app.purchases.sdk.PurchaserInfoListenerAdapter;
import app.purchases.sdk.Purchases;
import app.purchases.sdk.PurchasesError;
import app.purchases.sdk.PurchasesErrorCode;
import app.purchases.sdk.PurchasesState;
import app.purchases.sdk.RestoreErrorCallback;
import app.purchases.sdk.RestoreHistoryCallback;
import app.purchases.sdk.SyncPurchasesCallback;
import app.purchases.sdk.SyncPurchasesErrorCallback;
import app.purchases.sdk.common.BillingWrapper;
import app.purchases.sdk.common.LaunchBillingFlowRequest;
import app.purchases.sdk.common.MessageSink;
import app.purchases.sdk.common.ProductType;
import app.purchases.sdk.common.PurchaseHistoryCallback;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Bridges the app's purchase, restore and offerings calls onto the purchases SDK, turning its
 * listeners into plain boolean callbacks.
 */
public final class PurchaseActionsImpl implements StoreBridge {
    public final Purchases purchases;
    public final PreferenceStore preferences;
    public boolean configured;

    public PurchaseActionsImpl(Purchases purchases, PreferenceStore preferencesManager) {
        this.purchases = purchases;
        this.preferences = preferencesManager;

        // The history sync runs once per install: the flag is set right after the query is queued,
        // so it stays set even if that query later fails.
        if (!preferencesManager.getBoolean("is_user_purchases_synced", false)) {
            Logging.log(MessageSink.DEBUG, "Syncing purchases");
            BillingWrapper billing = purchases.billing;

            SyncPurchasesCallback syncCallback = new SyncPurchasesCallback(purchases);

            SyncPurchasesErrorCallback dispatcher = SyncPurchasesErrorCallback.INSTANCE;

            billing.queryPurchaseHistory("subs", new PurchaseHistoryCallback(billing, syncCallback, dispatcher), dispatcher);

            preferencesManager.putBoolean("is_user_purchases_synced", true);
        }
        // Set only here, so restorePurchases always takes the shared-instance branch once this
        // constructor has run.
        configured = true;
    }

    @Override
    public void purchasePackage(Activity activity, PurchasePackage purchasePackage, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        PurchaseFailureAdapter errorAdapter = new PurchaseFailureAdapter(callback);
        PurchaseSuccessAdapter successAdapter = new PurchaseSuccessAdapter(callback);

        Purchases purchasePackageWithObj = purchases;
        PurchaseListenerAdapter callbacks = new PurchaseListenerAdapter(successAdapter, errorAdapter);
        SkuDetails skuDetails = purchasePackage.skuDetails;
        String offeringId = purchasePackage.offeringId;

        MessageFormatter.formatInto(new Object[]{new StringBuilder().append(' ').append(skuDetails).append(' ').append(offeringId == null ? null : " - offering: " + offeringId).toString()}, 1, "Purchase started - product: %s", "java.lang.String.format(this, *args)", MessageSink.PURCHASE);

        String requestId = null;
        // Registering the callback and reading the user id under the SDK lock means only one
        // purchase per SKU can be pending; requestId stays null when that SKU already has a
        // registered callback.
        synchronized (purchasePackageWithObj) {
            if (!purchasePackageWithObj.appConfig.finishTransactions) {
                Logging.log(MessageSink.WARNING, "finishTransactions is set to false and a purchase has been started. Are you sure you want to do this? More info here: https://errors.rev.cat/finishTransactions");
            }

            if (!purchasePackageWithObj.getState().purchaseCallbacks.containsKey(skuDetails.getSku())) {
                // The new state adds this SKU's listener to the existing callback map; the other
                // fields are passed as null or false together with the 123 flag argument.
                PurchasesState updatedState = PurchasesState.copy(purchasePackageWithObj.getState(), null, null, MapsKt.plus(purchasePackageWithObj.getState().purchaseCallbacks, SharedHelpers.mapOf(new Pair<>(skuDetails.getSku(), callbacks))), null, null, false, false, 123);
                purchasePackageWithObj.setState(updatedState);
                requestId = purchasePackageWithObj.identityManager.getCurrentAppUserId();
            }
        }

        if (requestId != null) {
            BillingWrapper billing = purchasePackageWithObj.billing;
            String purchaseId = skuDetails.getSku();
            MessageSink purchaseSink = MessageSink.PURCHASE;
            MessageFormatter.formatInto(new Object[]{purchaseId}, 1, "Purchasing product: %s", "java.lang.String.format(this, *args)", purchaseSink);
            // Type and offering for the SKU are recorded before the billing flow launches, so the
            // purchase result can be matched back to them.
            synchronized (billing) {
                Map<String, ProductType> map = billing.productTypes;
                String sku = skuDetails.getSku();

                ProductType type;
                String nonNullType = skuDetails.getType();
                if (nonNullType != null) {
                    // A switch on a string's hash followed by equals(): only exactly "subs" or
                    // "inapp" map to a known type, and null or any other value becomes UNKNOWN.
                    int hashCode = nonNullType.hashCode();
                    if (hashCode != 3541555) {
                        if (hashCode != 100343516 || !nonNullType.equals("inapp")) {
                            type = ProductType.UNKNOWN;
                        } else {
                            type = ProductType.INAPP;
                        }
                    } else if (nonNullType.equals("subs")) {
                        type = ProductType.SUBS;
                    } else {
                        type = ProductType.UNKNOWN;
                    }
                } else {
                    type = ProductType.UNKNOWN;
                }
                map.put(sku, type);

                Map<String, String> map2 = billing.presentedOfferings;
                String sku2 = skuDetails.getSku();
                map2.put(sku2, offeringId);
            }
            billing.executeRequest(new LaunchBillingFlowRequest(billing, skuDetails, activity));
        } else {
            // A second purchase of a SKU that is still pending is refused with
            // OperationAlreadyInProgressError and never launches billing.
            final PurchasesError error = new PurchasesError(PurchasesErrorCode.OperationAlreadyInProgressError, null);
            SharedHelpers.logError(error);
            purchasePackageWithObj.dispatch(new DeliverPurchaseError(callbacks, error));
        }
    }

    @Override
    public void restorePurchases(Function1<? super Boolean, Unit> callback) {
        // The unconfigured branch reports success without asking the SDK.
        if (configured) {
            Purchases.Companion companion = Purchases.Companion;
            Purchases sharedInstance = Purchases.sharedInstance;
            if (sharedInstance != null) {

                RestoreFailureAdapter errorAdapter = new RestoreFailureAdapter(callback);
                EntitlementCheckAdapter entitlementAdapter = new EntitlementCheckAdapter(callback);
                int conversionsState = ListenerConversions.state;
                sharedInstance.getPurchaserInfo(new PurchaserInfoListenerAdapter(entitlementAdapter, errorAdapter));

            } else {
                // Thrown rather than delivered to the callback, so the caller sees an exception
                // when no SDK singleton exists.
                throw new UninitializedPropertyAccessException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance. More info here: https://errors.rev.cat/configuring-sdk");
            }
        } else {
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void checkStatus(Function1<? super Boolean, Unit> callbackWithObj) {
        Purchases restorePurchasesWithObj = purchases;
        RestoreErrorAdapter errorAdapter = new RestoreErrorAdapter(callbackWithObj);
        RestoreEntitlementAdapter entitlementAdapter = new RestoreEntitlementAdapter(callbackWithObj);
        Purchases restorePurchasesWith = restorePurchasesWithObj;
        int conversionsState = ListenerConversions.state;
        PurchaserInfoListenerAdapter callbacks = new PurchaserInfoListenerAdapter(entitlementAdapter, errorAdapter);

        Purchases purchasesInstance = restorePurchasesWith;

        Logging.log(MessageSink.DEBUG, "Restoring purchases");
        if (!purchasesInstance.isPlayStoreAccountSharingAllowed()) {
            Logging.log(MessageSink.WARNING, "allowSharingPlayStoreAccount is set to false and restorePurchases has been called. This will 'alias' any app user id's sharing the same receipt. Are you sure you want to do this? More info here: https://errors.rev.cat/allowsSharingPlayStoreAccount");
        }
        boolean allowSharingAccounts = purchasesInstance.isAccountSharingEnabled();
        BillingWrapper billing = purchasesInstance.billing;
        RestoreHistoryCallback subsCallback = new RestoreHistoryCallback(allowSharingAccounts, purchasesInstance, callbacks);
        RestoreErrorCallback errorCallback = new RestoreErrorCallback(purchasesInstance, callbacks);
        billing.queryPurchaseHistory("subs", new PurchaseHistoryCallback(billing, subsCallback, errorCallback), errorCallback);
    }

    @Override
    public void fetchPurchaseInfo(Function3<? super Boolean, ? super PurchaseErrorCode, ? super Map<String, PurchasePackage>, Unit> callback) {
        Purchases getOfferingsWithObj = purchases;
        class OfferingsErrorMapper extends Lambda<Unit> implements Function1<PurchasesError, Unit> {
            OfferingsErrorMapper() {
                super(1);
            }

            @Override
            public Unit invoke(PurchasesError error) {
                PurchasesError getOfferingsWithError = error;
                Function3 resultCallback = callback;

                Boolean b = Boolean.FALSE;

                PurchasesErrorCode eCode = getOfferingsWithError.code;

                PurchaseErrorCode code = PurchaseActionsImpl.this.translateErrorCode(eCode);

                resultCallback.invoke(b, code, MapsKt.emptyMap());

                return Unit.INSTANCE;
            }
        }
        OfferingsErrorMapper errorAdapter = new OfferingsErrorMapper();
        OfferingsAdapter offeringsAdapter = new OfferingsAdapter(callback);
        int conversionsState = ListenerConversions.state;
        Purchases obj2 = getOfferingsWithObj;
        OfferingsListenerAdapter callbacksNotNull = new OfferingsListenerAdapter(offeringsAdapter, errorAdapter);

        String randomStr;
        Offerings cachedOfferings;

        // User id and cached offerings are read together under the SDK lock so that both belong to
        // the same moment.
        synchronized (obj2) {
            randomStr = obj2.identityManager.getCurrentAppUserId();
            cachedOfferings = (Offerings) obj2.deviceCache.offeringsCachedObject.cachedInstance;
        }
        if (cachedOfferings == null) {
            Logging.log(MessageSink.DEBUG, "No cached Offerings, fetching from network");
            obj2.fetchAndCacheOfferings(randomStr, obj2.getState().appInBackground, callbacksNotNull);
        } else {
            MessageSink CachedData = MessageSink.DEBUG;
            Logging.log(CachedData, "Vending Offerings from cache");
            // Cached offerings are delivered first; a stale cache then triggers a refresh with no
            // listener, so this callback fires only once.
            obj2.dispatch(new DeliverCachedOfferings(callbacksNotNull, cachedOfferings));
            boolean appInBackground = obj2.getState().appInBackground;
            if (obj2.deviceCache.isOfferingsCacheStale(appInBackground)) {
                Logging.log(MessageSink.DEBUG, appInBackground ? "Offerings cache is stale, updating from network in background" : "Offerings cache is stale, updating from network in foreground");
                obj2.fetchAndCacheOfferings(randomStr, appInBackground, null);
                // Logged right after the refresh is started, so it does not confirm that the
                // refresh finished.
                Logging.log(MessageSink.RC_SUCCESS, "Offerings updated from network.");
            }
        }
    }

    // Maps the SDK error code, by its position in the SDK enum, to the app's error code.
    private PurchaseErrorCode translateErrorCode(PurchasesErrorCode sdkErrorCode) {
        // Depends on the declaration order of PurchasesErrorCode; reordering or adding constants
        // in that enum silently changes this mapping.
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
        // Reached only for an ordinal above 20.
        throw new UnmatchedCaseException(6);
    }
}
