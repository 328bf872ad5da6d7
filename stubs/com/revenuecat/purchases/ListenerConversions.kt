// Stand-in for RevenueCat purchases-android 4.x ListenerConversions (the *With calls): each answers at
// once from the stand-in store held in Purchases.kt.
package com.revenuecat.purchases

import android.app.Activity
import com.android.billingclient.api.Purchase
import org.json.JSONObject

fun Purchases.getOfferingsWith(onError: (error: PurchasesError) -> Unit, onSuccess: (offerings: Offerings) -> Unit) {
    val packages = Purchases.offers
    if (packages.isEmpty()) {
        Purchases.log("No offerings: there is no store to fetch them from")
        onError(PurchasesError(PurchasesErrorCode.NetworkError, "no store on this host"))
    } else {
        onSuccess(Offerings(Offering(packages)))
    }
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: Purchase, purchaserInfo: PurchaserInfo) -> Unit
) {
    val entitlement = Purchases.nextPurchaseEntitlement
    Purchases.nextPurchaseEntitlement = null
    Purchases.log("Purchasing product: ${packageToPurchase.product.sku}")
    if (entitlement == null) {
        onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "no store on this host"), false)
    } else {
        Purchases.activeEntitlements.add(entitlement)
        val purchase = Purchase(JSONObject().put("productId", packageToPurchase.product.sku).toString(), "")
        onSuccess(purchase, purchaserInfo())
    }
}

fun Purchases.restorePurchasesWith(onError: (error: PurchasesError) -> Unit, onSuccess: (purchaserInfo: PurchaserInfo) -> Unit) {
    Purchases.log("Restoring purchases")
    onSuccess(purchaserInfo())
}

fun Purchases.getPurchaserInfoWith(onError: (error: PurchasesError) -> Unit, onSuccess: (purchaserInfo: PurchaserInfo) -> Unit) {
    onSuccess(purchaserInfo())
}

private fun purchaserInfo() =
    PurchaserInfo(EntitlementInfos(Purchases.activeEntitlements.associateWith { EntitlementInfo(it, true) }))
