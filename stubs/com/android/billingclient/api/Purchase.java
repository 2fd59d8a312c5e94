// Stand-in for com.android.billingclient.api.Purchase (Play Billing): read from its original JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** purchase state, 1 = purchased */
    public int a() {
        return c.optInt("purchaseState", 1);
    }

    public String b() {
        return c.optString("purchaseToken", null);
    }

    public String c() {
        return c.optString("productId");
    }

    public boolean d() {
        return c.optBoolean("acknowledged");
    }

    /** PurchasesResult of queryPurchases. */
    public static class PurchasesResult {
        public final List<Purchase> a;

        public PurchasesResult(List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
