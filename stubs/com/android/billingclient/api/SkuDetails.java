// Stand-in for Google Play Billing (a billing service; the served versions have another API). It answers unpaid.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getDescription() {
        return sku;
    }
}
