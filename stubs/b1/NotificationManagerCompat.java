// Stand-in for androidx.core.app.NotificationManagerCompat under its obfuscated name.
package b1;

import android.app.Notification;
import android.content.Context;

import compat.Notifier;

public class NotificationManagerCompat extends Notifier {

    public NotificationManagerCompat(Context context) {
        super(context);
    }

    public void a(int id, Notification notification) {
        notify(id, notification);
    }
}
