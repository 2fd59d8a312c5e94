package app.listeners;

import android.content.DialogInterface;

import app.prefs.PreferenceWriter;

import ru.velbetor.photowithgeotag.MainActivity;

public final class WatermarkDialogListener2 implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public WatermarkDialogListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PreferenceWriter.putBoolean(this.activity.preferences, "watermark_enabled", true);
    }
}
