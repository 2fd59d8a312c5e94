// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
