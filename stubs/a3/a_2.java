// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Play Billing, obfuscated name).
package a3;

public class a_2 {
    public String a;
}
