// Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener (Play Billing, obfuscated package).
package a3;

import java.util.List;

import com.android.billingclient.api.PurchaseHistoryRecord;

public interface PurchaseHistoryResponseListener {
    void l(BillingResult result, List<PurchaseHistoryRecord> records);
}
