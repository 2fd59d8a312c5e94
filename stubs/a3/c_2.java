// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing, obfuscated name).
package a3;

public interface c_2 {
    void e(e_2 result);
}
