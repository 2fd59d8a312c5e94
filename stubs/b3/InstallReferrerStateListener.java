// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Install Referrer).
package b3;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    default void onInstallReferrerServiceDisconnected() {
    }
}
