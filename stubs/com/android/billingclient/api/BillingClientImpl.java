// Stand-in for com.android.billingclient.api.BillingClientImpl (Play Billing): a store that offers the one
// subscription "service_subscription" but never sells it. Setup answers OK, purchase queries are empty and the
// purchase flow answers BILLING_UNAVAILABLE (3). The purchase list stays empty: nothing here fills it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import a3.BillingResult;

public class BillingClientImpl extends BillingClient {
    public static final String SKU = "service_subscription";
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    private static final List<Purchase> purchases = new ArrayList<>();

    public final Context context;
    public final a3.PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context, a3.PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static synchronized Purchase find(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.b() != null && purchase.b().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    @Override
    public void a(a3.AcknowledgePurchaseParams params, a3.AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = find(params.a);
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (Exception ignored) {
            }
        }
        BillingResult result = new BillingResult(purchase != null ? OK : ITEM_NOT_OWNED, "");
        main.post(() -> listener.e(result));
    }

    @Override
    public void b(a3.ConsumeParams params, a3.ConsumeResponseListener listener) {
        Purchase purchase = find(params.a);
        synchronized (BillingClientImpl.class) {
            purchases.remove(purchase);
        }
        BillingResult result = new BillingResult(purchase != null ? OK : ITEM_NOT_OWNED, "");
        main.post(() -> listener.t(result, params.a));
    }

    @Override
    public BillingResult c(Activity activity, a3.BillingFlowParams params) {
        return new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    @Override
    public void d(String type, a3.PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (int n = e(type).a.size(); n > 0; n--) {
            records.add(new PurchaseHistoryRecord());
        }
        main.post(() -> listener.l(new BillingResult(OK, ""), records));
    }

    @Override
    public Purchase.PurchasesResult e(String type) {
        synchronized (BillingClientImpl.class) {
            return new Purchase.PurchasesResult(new ArrayList<>(purchases));
        }
    }

    @Override
    public void f(a3.SkuDetailsParams params, a3.SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        if (params.b != null && params.b.contains(SKU)) {
            details.add(new SkuDetails(SKU));
        }
        main.post(() -> listener.h(new BillingResult(OK, ""), details));
    }

    @Override
    public void g(a3.BillingClientStateListener listener) {
        main.post(() -> listener.i(new BillingResult(OK, "")));
    }
}
