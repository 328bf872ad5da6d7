// Stand-in for RevenueCat purchases-android 4.x purchaser info: PurchaserInfo, EntitlementInfos and
// EntitlementInfo, with the members the app reads.
package com.revenuecat.purchases

class PurchaserInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
