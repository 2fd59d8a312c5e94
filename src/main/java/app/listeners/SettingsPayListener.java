/*
 * Dialog button handler whose target type depends on kind. Kind 0 makes MainActivity process its
 * pendingItem; any other kind builds a payment-page VIEW intent from the device ID and the
 * URL-encoded stored email, then passes it to the fragment's x0.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ftp.DeviceUuid;
import logging.ErrorLogger;
import ru.velbetor.photowithgeotag.MainActivity;

public final class SettingsPayListener implements DialogInterface.OnClickListener {
    public final Object target;
    // 0: MainActivity handles its pending item, otherwise the settings screen opens the payment page
    public final int kind;

    /**
     * The target is untyped, so callers must pair kind 0 with a MainActivity and other kinds with
     * a SettingsFragment.
     */
    public SettingsPayListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // pendingItem is read at click time, not when the listener was created.
                activity.processItem(activity.pendingItem);
                return;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) target;
                new DeviceUuid(fragment.l0());
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://portal.photo-service.example/pay-photo?equipment_id=" + DeviceUuid.deviceId + "&email=" + Uri.encode(fragment.preferences.getString("user_email", ""))));
                try {
                    fragment.x0(intent);
                } catch (Exception e) {
                    ErrorLogger.log(e, "Settings onCreatePreferences: ");
                    Toast.makeText(fragment.m(), "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
