// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing, obfuscated package).
package a3;

import java.util.ArrayList;

import com.android.billingclient.api.SkuDetails;

public class BillingFlowParams {
    public final ArrayList<SkuDetails> a;

    BillingFlowParams(ArrayList<SkuDetails> skuDetails) {
        this.a = skuDetails;
    }

    public static class Builder {
        public ArrayList<SkuDetails> a;

        public BillingFlowParams a() {
            return new BillingFlowParams(a);
        }
    }
}
