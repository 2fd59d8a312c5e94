// Stand-in for com.android.billingclient.api.BillingResult (Play Billing, obfuscated name).
package a3;

public class e_2 {
    public int a;
    public String b;

    public e_2(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }
}
