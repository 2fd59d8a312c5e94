/*
 * On each broadcast it builds and posts a reminder notification on channel "2" whose tap opens
 * MainActivity. The intent's integer "code" extra serves both as the PendingIntent request code
 * and as the first argument of the final post call.
 */
package ru.velbetor.photowithgeotag.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;

import b1.NotificationCompat;
import b1.NotificationManagerCompat;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public class ReminderReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context aContext, Intent aIntent) {

    String CHANNEL_TWO_ID = "2";

    NotificationManagerCompat notificationManager = new NotificationManagerCompat(aContext);
    // Falls back to 0 when the intent has no "code" extra, so all such broadcasts share one code.
    int codeOfNotifier = aIntent.getIntExtra("code",0);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(aContext, CHANNEL_TWO_ID);
    // The Russian text tells the user it is time to take the second photo.
    builder.d("Пора сделать второе фото!");
    builder.q = CHANNEL_TWO_ID;
    builder.s.icon = R.drawable.photoforto_notif;


    //определяем  поведение  нотификации
    builder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    builder.j = Notification.PRIORITY_MAX;
    builder.c(true);
    builder.p = Notification.VISIBILITY_PUBLIC;

    //определяем, какую  активити открыть
    Intent intent = new Intent(aContext, MainActivity.class);

    // Using codeOfNotifier as the request code keeps the PendingIntents for different codes apart;
    // equal codes with this same intent resolve to one PendingIntent.
    PendingIntent pendingIntent=PendingIntent.getActivity(aContext, codeOfNotifier, intent, 0);
    //т.к. это резедвер, регистрируем нажатие  на  уведомление здесюа
    builder.g = pendingIntent;

    //длина вибрации  в  милисекундах
    long[] pattern = {1000, 1000, 1000, 1000, 1000};
    //вибрируем
    builder.s.vibrate = pattern;
    //включаем  лампочку  светодиод
    builder.f(Color.RED, 3000, 3000);
    //запускаем уведомление
    notificationManager.a(codeOfNotifier, builder.a());
  }

}
