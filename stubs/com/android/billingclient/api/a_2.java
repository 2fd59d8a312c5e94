// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, obfuscated name).
package com.android.billingclient.api;

import android.app.Activity;

public abstract class a_2 {

    /** acknowledgePurchase */
    public abstract void a(a3.a_2 params, a3.c_2 listener);

    /** consumeAsync */
    public abstract void b(a3.f_2 params, a3.g_2 listener);

    /** launchBillingFlow */
    public abstract a3.e_2 c(Activity activity, a3.d_2 params);

    /** queryPurchaseHistoryAsync */
    public abstract void d(String type, a3.h_2 listener);

    /** queryPurchases */
    public abstract Purchase.PurchasesResult e(String type);

    /** querySkuDetailsAsync */
    public abstract void f(a3.j_2 params, a3.k_2 listener);

    /** startConnection */
    public abstract void g(a3.b_2 listener);
}
