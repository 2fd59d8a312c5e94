// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing, obfuscated name).
package a3;

import java.util.ArrayList;

import com.android.billingclient.api.SkuDetails;

public class d_2 {
    public final ArrayList<SkuDetails> a;

    d_2(ArrayList<SkuDetails> skuDetails) {
        this.a = skuDetails;
    }

    public static class a_2 {
        public ArrayList<SkuDetails> a;

        public d_2 a() {
            return new d_2(a);
        }
    }
}
