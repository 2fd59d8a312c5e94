// Stand-in for com.android.billingclient.api.SkuDetailsParams (Play Billing, obfuscated package).
package a3;

import java.util.List;

public class SkuDetailsParams {
    public String a;
    public List<String> b;
}
