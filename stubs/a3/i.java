// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing, obfuscated name).
package a3;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface i {
    void m(e_2 result, List<Purchase> purchases);
}
