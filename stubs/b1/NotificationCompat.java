// Stand-in for androidx.core.app.NotificationCompat under its obfuscated name.
package b1;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import compat.Notifications;

public class NotificationCompat {

    public static class Builder extends Notifications.Builder {
        public String q;
        public Notification s;
        public int j;
        public int p;
        public PendingIntent g;

        public Builder(Context context, String channelId) {
            super(context, channelId);
            q = channelId;
            s = notification;
        }

        public Builder d(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder g(Uri sound) {
            setSound(sound);
            return this;
        }

        public Builder c(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        public Builder f(int argb, int onMs, int offMs) {
            lightColor = argb;
            lightOnMs = onMs;
            lightOffMs = offMs;
            return this;
        }

        public Notification a() {
            channelId = q;
            notification = s;
            priority = j;
            visibility = p;
            contentIntent = g;
            return build();
        }
    }
}
