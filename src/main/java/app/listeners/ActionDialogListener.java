/*
 * Dialog click handler whose action is picked by the kind given at construction. Kind 0 treats the
 * target as a MainActivity and passes its lastResult back to handleResult. Any other kind treats
 * it as a SettingsActivity and opens the payment page in a browser. The target is stored as an
 * Object, so the kind must match the activity actually passed, or the cast in onClick throws
 * ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import f.AppCompatActivity;
import logging.ErrorLogger;
import app.ftp.DeviceUuid;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.SettingsActivity;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionDialogListener(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            default: {
                final SettingsActivity settingsActivity = (SettingsActivity)this.target;
                // The new instance is discarded; the URL on the next line reads the static
                // DeviceUuid.deviceId instead, so this line has to run first.
                new DeviceUuid(settingsActivity);
                // When user_email is unset, an empty string is used and the URL ends in "&email=".
                // The value is appended as is, with no URL encoding.
                final String url = "https://payments.example/pay-photo?equipment_id=" + DeviceUuid.deviceId + "&email=" + settingsActivity.preferences.getString("user_email", "");
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    settingsActivity.startActivity(intent);
                }
                catch (final Exception ex) {
                    ErrorLogger.log(ex, "startActivity: ");
                    // Unlike the MainActivity listeners, this logs the error and shows a long
                    // toast.
                    Toast.makeText(settingsActivity.getApplicationContext(), "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 0: {
                final MainActivity mainActivity = (MainActivity)this.target;
                mainActivity.handleResult(mainActivity.lastResult);
                return;
            }
        }
    }
}
