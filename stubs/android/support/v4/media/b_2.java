// Stand-in for com.android.installreferrer.api.InstallReferrerClient (Install Referrer, obfuscated name).
package android.support.v4.media;

import android.os.RemoteException;

import b3.InstallReferrerStateListener;
import b3.ReferrerDetails;

public abstract class b_2 {

    /** startConnection */
    public abstract void l(InstallReferrerStateListener listener);

    /** getInstallReferrer */
    public abstract ReferrerDetails i() throws RemoteException;

    /** endConnection */
    public abstract void f();
}
