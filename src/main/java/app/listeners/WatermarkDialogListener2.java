package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.prefs.PreferenceWriter;

import ru.velbetor.photowithgeotag.MainActivity;

public final class WatermarkDialogListener2 implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public WatermarkDialogListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        dialog.dismiss();
        SharedPreferences pref = activity.preferences;
        String string = "watermark_enabled";
        boolean enabled = true;
        PreferenceWriter.putBoolean(pref, string, enabled);
    }
}
