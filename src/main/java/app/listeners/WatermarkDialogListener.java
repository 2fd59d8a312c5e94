/*
 * Handles a dialog button click: dismisses the dialog, turns on "watermark_enabled" in the main
 * activity's preferences, then asks the activity to proceed with the action code fixed at
 * construction.
 */
package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

public final class WatermarkDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public WatermarkDialogListener(MainActivity mainActivity, int action) {
        this.activity = mainActivity;
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // apply updates the in-memory preferences at once, so proceed already sees the flag set
        // when it reads the same preferences.
        this.activity.preferences.edit().putBoolean("watermark_enabled", true).apply();
        this.activity.proceed(this.action);
    }
}
