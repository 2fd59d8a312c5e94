// Stand-in for com.android.billingclient.api.SkuDetailsParams (Play Billing, obfuscated name).
package a3;

import java.util.List;

public class j_2 {
    public String a;
    public List<String> b;
}
