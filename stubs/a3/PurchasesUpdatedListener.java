// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing, obfuscated package).
package a3;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface PurchasesUpdatedListener {
    void m(BillingResult result, List<Purchase> purchases);
}
