// Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener (Play Billing, obfuscated name).
package a3;

import java.util.List;

import com.android.billingclient.api.PurchaseHistoryRecord;

public interface h_2 {
    void l(e_2 result, List<PurchaseHistoryRecord> records);
}
