/*
 * Dialog button handler with two behaviours selected by kind: 0 opens a payment web page, and any
 * other value opens the system location settings. The payment URL carries the device id prepared
 * by DeviceUuid and the user's stored email. If no app can open the link, the error is logged and
 * a toast is shown instead of letting the exception escape.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ftp.DeviceUuid;
import logging.ErrorLogger;
import ru.velbetor.photowithgeotag.MainActivity;

public final class OpenPaymentOrLocationListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public OpenPaymentOrLocationListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Initializes the static device id
                new DeviceUuid(mainActivity);
                String url = "https://photopay.example/pay-photo?equipment_id=" + DeviceUuid.deviceId + "&email=" + Uri.encode(mainActivity.preferences.getString("user_email", ""));
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // startActivity throws ActivityNotFoundException when no app handles the VIEW
                // intent, and the broad catch below turns that into a log entry and a toast.
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    ErrorLogger.logError(e, "startActivity: ");
                    Toast.makeText(mainActivity.getApplicationContext(), "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // This intent is started without a try, unlike the payment link.
                this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
