// Stand-in for com.android.billingclient.api.ConsumeParams (Play Billing, obfuscated package).
package a3;

public class ConsumeParams {
    public String a;
}
