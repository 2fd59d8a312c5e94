// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing, obfuscated package).
package a3;

public interface ConsumeResponseListener {
    void t(BillingResult result, String purchaseToken);
}
