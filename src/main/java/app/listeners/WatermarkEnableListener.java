package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

final public class WatermarkEnableListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int value;

    public WatermarkEnableListener(MainActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        // The flag is stored before proceed runs, and apply() makes it visible to
        // in-memory reads immediately.
        this.activity.preferences.edit().putBoolean("watermark_enabled", true).apply();
        this.activity.proceed(this.value);
    }
}
