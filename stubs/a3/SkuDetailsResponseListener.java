// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Play Billing, obfuscated package).
package a3;

import java.util.List;

import com.android.billingclient.api.SkuDetails;

public interface SkuDetailsResponseListener {
    void h(BillingResult result, List<SkuDetails> skuDetails);
}
