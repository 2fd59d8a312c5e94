// Stand-in for com.android.billingclient.api.BillingResult (Play Billing, obfuscated package).
package a3;

public class BillingResult {
    public int a;
    public String b;

    public BillingResult(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }
}
