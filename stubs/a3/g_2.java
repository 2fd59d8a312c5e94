// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing, obfuscated name).
package a3;

public interface g_2 {
    void t(e_2 result, String purchaseToken);
}
