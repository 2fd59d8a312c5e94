// Stand-in for com.google.firebase.messaging.NotificationParams (Firebase messaging, obfuscated package).
package jb;

import android.os.Bundle;

public class NotificationParams {
    public final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** isNotification: the message carries a display notification. */
    public static boolean l(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }
}
