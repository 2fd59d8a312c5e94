// Stand-in for com.android.installreferrer.api.InstallReferrerClient (Install Referrer, obfuscated package).
package android.support.v4.media;

import android.os.RemoteException;

import b3.InstallReferrerStateListener;
import b3.ReferrerDetails;

public abstract class InstallReferrerClient {

    /** startConnection */
    public abstract void l(InstallReferrerStateListener listener);

    /** getInstallReferrer */
    public abstract ReferrerDetails i() throws RemoteException;

    /** endConnection */
    public abstract void f();
}
