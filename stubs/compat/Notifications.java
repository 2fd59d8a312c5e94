// Stand-in for androidx.core.app.NotificationCompat (AndroidX core), built on android.app.Notification.Builder.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class Notifications {

    public static class Builder {
        public final Context context;
        public Notification notification = new Notification();
        public int priority;
        public String channelId;
        public PendingIntent contentIntent;
        protected CharSequence title;
        protected Uri sound;
        protected Bitmap largeIcon;
        protected boolean autoCancel;
        protected BigTextStyle style;
        protected int visibility;
        protected int lightColor;
        protected int lightOnMs;
        protected int lightOffMs;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            this.largeIcon = icon;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setContentTitle(title)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(autoCancel)
                    .setContentIntent(contentIntent)
                    .setPriority(priority)
                    .setVisibility(visibility);
            if (sound != null) {
                builder.setSound(sound);
            }
            if (notification.vibrate != null) {
                builder.setVibrate(notification.vibrate);
            }
            if (lightOnMs > 0) {
                builder.setLights(lightColor, lightOnMs, lightOffMs);
            }
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
            }
            return builder.build();
        }
    }

    public static class BigTextStyle {
        CharSequence text;

        public BigTextStyle bigText(CharSequence text) {
            this.text = text;
            return this;
        }
    }
}
