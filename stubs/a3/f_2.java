// Stand-in for com.android.billingclient.api.ConsumeParams (Play Billing, obfuscated name).
package a3;

public class f_2 {
    public String a;
}
