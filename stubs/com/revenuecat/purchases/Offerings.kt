// Stand-in for RevenueCat purchases-android 4.x offerings: Offerings, Offering and Package, with the
// members the app reads.
package com.revenuecat.purchases

import com.android.billingclient.api.SkuDetails

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>) {
    fun getPackage(identifier: String): Package =
        availablePackages.firstOrNull { it.identifier == identifier }
            ?: throw NoSuchElementException("No package with identifier $identifier")
}

class Package(val identifier: String, val product: SkuDetails)
