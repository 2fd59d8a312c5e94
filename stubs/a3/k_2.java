// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Play Billing, obfuscated name).
package a3;

import java.util.List;

import com.android.billingclient.api.SkuDetails;

public interface k_2 {
    void h(e_2 result, List<SkuDetails> skuDetails);
}
