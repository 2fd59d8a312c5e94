// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing, obfuscated package).
package a3;

public interface BillingClientStateListener {
    void i(BillingResult result);

    void s();
}
