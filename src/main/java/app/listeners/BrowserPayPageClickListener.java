/*
 * Dialog click handler that opens the payment page in a browser for the stored MainActivity,
 * putting the device id and the saved user_email into the query string. If the activity can't be
 * started, for example because no app handles the VIEW intent, the exception goes to
 * ErrorReporter.showError with a message and Toast.LENGTH_LONG.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;
import app.ftp.DeviceUuid;

public final class BrowserPayPageClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public BrowserPayPageClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        new DeviceUuid(activity);
        final String url = "https://payments.example/pay-photo?equipment_id=" + DeviceUuid.deviceId + "&email=" + activity.preferences.getString("user_email", "");
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            activity.startActivity(intent);
        }
        catch (final Exception ex) {
            ErrorReporter.showError(ex, "startActivity(browserIntent): ", new Object[0], activity, "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG);
        }
    }
}
