// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing, obfuscated name).
package a3;

public interface b_2 {
    void i(e_2 result);

    void s();
}
