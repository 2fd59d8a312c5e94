// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, obfuscated name).
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {

    /** acknowledgePurchase */
    public abstract void a(a3.AcknowledgePurchaseParams params, a3.AcknowledgePurchaseResponseListener listener);

    /** consumeAsync */
    public abstract void b(a3.ConsumeParams params, a3.ConsumeResponseListener listener);

    /** launchBillingFlow */
    public abstract a3.BillingResult c(Activity activity, a3.BillingFlowParams params);

    /** queryPurchaseHistoryAsync */
    public abstract void d(String type, a3.PurchaseHistoryResponseListener listener);

    /** queryPurchases */
    public abstract Purchase.PurchasesResult e(String type);

    /** querySkuDetailsAsync */
    public abstract void f(a3.SkuDetailsParams params, a3.SkuDetailsResponseListener listener);

    /** startConnection */
    public abstract void g(a3.BillingClientStateListener listener);
}
