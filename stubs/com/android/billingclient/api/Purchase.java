// Stand-in for Play billing's Purchase (com.android.billingclient.api): the record of a completed
// purchase, as the purchases stand-in hands it to a purchase's success callback.
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) {
        // The signature is dropped here; Play billing keeps it for getSignature.
        this.originalJson = jsonPurchaseInfo;
    }
}
