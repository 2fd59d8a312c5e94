// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing, obfuscated package).
package a3;

public interface AcknowledgePurchaseResponseListener {
    void e(BillingResult result);
}
