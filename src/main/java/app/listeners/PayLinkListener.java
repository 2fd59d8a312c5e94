/*
 * Dialog button handler whose behaviour depends on kind. Kind 0 treats the target as MainActivity
 * and opens a payment page in a viewer app; any other kind treats it as SettingsActivity, closes
 * the dialog and turns watermark_enabled on.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ftp.DeviceUuid;
import base.ActivityHolder;
import logging.ErrorLogger;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.SettingsActivity;

public final class PayLinkListener implements DialogInterface.OnClickListener {
    /**
     * Stored as Object and cast in onClick, so kind must match the target's real class or a
     * ClassCastException follows.
     */
    public final Object target;
    // 0: open the payment page from MainActivity, otherwise enable the watermark in SettingsActivity
    public final int kind;

    public PayLinkListener(ActivityHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                // Constructed before DeviceUuid.deviceId is read for the equipment_id query
                // parameter.
                new DeviceUuid(activity);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://portal.photo-service.example/pay-photo?equipment_id=" + DeviceUuid.deviceId + "&email=" + activity.preferences.getString("user_email", "")));
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, "onCreatePreferences: ");
                    Toast.makeText(activity.getApplicationContext(), "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                dialog.dismiss();
                // apply() writes asynchronously, but the in-memory preferences see true at once.
                settingsActivity.preferences.edit().putBoolean("watermark_enabled", true).apply();
        }
    }
}
