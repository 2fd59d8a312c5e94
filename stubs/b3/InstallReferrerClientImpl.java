// Stand-in for com.android.installreferrer.api.InstallReferrerClientImpl (Install Referrer). With no Play Store
// the setup answers FEATURE_NOT_SUPPORTED (2); it answers OK (0) only with a referrer a test has set.
package b3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClientImpl extends android.support.v4.media.InstallReferrerClient {
    public static final int OK = 0;
    public static final int FEATURE_NOT_SUPPORTED = 2;

    private static volatile String testReferrer;

    public final Context context;
    private boolean connected;

    public InstallReferrerClientImpl(Context context) {
        this.context = context;
    }

    public static void setTestReferrer(String referrer) {
        testReferrer = referrer;
    }

    @Override
    public void l(InstallReferrerStateListener listener) {
        connected = testReferrer != null;
        int code = connected ? OK : FEATURE_NOT_SUPPORTED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(code));
    }

    @Override
    public ReferrerDetails i() throws RemoteException {
        if (!connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle details = new Bundle();
        details.putString("install_referrer", testReferrer);
        details.putLong("referrer_click_timestamp_seconds", 0L);
        details.putLong("install_begin_timestamp_seconds", 0L);
        details.putBoolean("google_play_instant", false);
        return new ReferrerDetails(details);
    }

    @Override
    public void f() {
        connected = false;
    }
}
