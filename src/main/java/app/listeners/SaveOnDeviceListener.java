package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public final class SaveOnDeviceListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SaveOnDeviceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        activity.preferences.edit().putBoolean(activity.getString(R.string.send_to_google_drive_pref), false).apply();
        activity.preferences.edit().putBoolean(activity.getString(R.string.save_on_device_pref), true).apply();
    }
}
