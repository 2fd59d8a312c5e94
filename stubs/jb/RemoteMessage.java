// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase messaging, obfuscated package).
package jb;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public Bundle o;
    public Map<String, String> p;
    public Notification q;

    public RemoteMessage(Bundle bundle) {
        this.o = bundle;
    }

    public static class Notification {
        public final NotificationParams params;

        public Notification(NotificationParams params, Object unused) {
            this.params = params;
        }
    }
}
