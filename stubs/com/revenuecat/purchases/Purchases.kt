// Stand-in for RevenueCat purchases-android 4.x (com.revenuecat.purchases.Purchases): there is no Play
// store and no RevenueCat server on this host, so it answers as for an unpaid user: no entitlement, no
// offers (loading them fails with a network error) and purchases fail without granting. It keeps no key.
// Only a test's own call to the two test hooks below sets offers or the result of the next purchase.
package com.revenuecat.purchases

import android.content.Context
import android.util.Log
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject

class Purchases private constructor() {

    /** Nothing to send: this host has no store purchase history. */
    fun syncPurchases() {
        log("Syncing purchases: no store here, nothing to sync")
    }

    companion object {
        private var instance: Purchases? = null

        // The store as this host has it, shared by every instance; configure() starts it empty.
        internal var offers: List<Package> = emptyList()
        internal val activeEntitlements = mutableSetOf<String>()
        internal var nextPurchaseEntitlement: String? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases {
            offers = emptyList()
            activeEntitlements.clear()
            nextPurchaseEntitlement = null
            log("Configured without a store: unpaid, no offers")
            return Purchases().also { instance = it }
        }

        /** Test hook: the packages on offer, as package identifier to price text (e.g. "$rc_weekly" to "$0.99"). */
        @JvmStatic
        fun setTestOffers(prices: Map<String, String>) {
            offers = prices.map { (identifier, price) ->
                Package(identifier, SkuDetails(JSONObject().put("productId", identifier).put("price", price).toString()))
            }
        }

        /** Test hook: the next purchase grants this entitlement; null (the default) makes it fail. */
        @JvmStatic
        fun setTestNextPurchase(entitlement: String?) {
            nextPurchaseEntitlement = entitlement
        }

        internal fun log(message: String) {
            Log.d("[Purchases] - DEBUG", message)
        }
    }
}
