// Stand-in for com.android.billingclient.api.PurchaseHistoryRecord (Play Billing).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
}
