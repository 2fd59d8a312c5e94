/*
 * Dialog click handler that opens the payment page in a browser for the stored MainActivity, with
 * the device id and saved user_email in the query string. If no activity can be started, the
 * exception goes to ErrorReporter.showError under the "onCreatePreferences: " tag with a long
 * toast message.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;
import app.ftp.DeviceUuid;

public final class PayPageOpenClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PayPageOpenClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final MainActivity activity = this.activity;
        // The instance is discarded; the URL reads the static DeviceUuid.deviceId, so this line
        // must run before it.
        new DeviceUuid(activity);
        final String url = "https://payments.example/pay-photo?equipment_id=" + DeviceUuid.deviceId + "&email=" + activity.preferences.getString("user_email", "");
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            activity.startActivity(intent);
        }
        catch (final Exception ex) {
            ErrorReporter.showError(ex, "onCreatePreferences: ", new Object[0], activity, "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG);
        }
    }
}
