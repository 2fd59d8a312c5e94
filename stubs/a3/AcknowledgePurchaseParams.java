// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Play Billing, obfuscated package).
package a3;

public class AcknowledgePurchaseParams {
    public String a;
}
