// Stand-in for androidx.core.app.NotificationManagerCompat (AndroidX core), over NotificationManager.
package compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class Notifier {
    public final NotificationManager manager;

    public Notifier(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
