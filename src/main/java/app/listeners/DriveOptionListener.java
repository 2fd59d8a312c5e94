/*
 * Dialog button handler that turns on sending to Google Drive, may clear the first-launch flag,
 * and then finishes setup on the main activity.
 */
package app.listeners;

import android.content.DialogInterface;

import app.prefs.PreferenceWriter;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public final class DriveOptionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DriveOptionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.preferences.edit().putBoolean(activity.getString(R.string.send_to_google_drive_pref), true).apply();
        // apply() updates the in-memory preferences at once, so reading the value back here
        // returns true. The branch then rests on isDriveEnabled and an empty date field.
        if (activity.preferences.getBoolean(activity.getString(R.string.send_to_google_drive_pref), true) && activity.isDriveEnabled() && activity.dateInput.getText().toString().isEmpty()) {
            PreferenceWriter.putBoolean(activity.preferences, "is_first_launch", false);
        }
        // Reached on every click, whether or not the first-launch flag was cleared.
        activity.finishSetup();
    }
}
