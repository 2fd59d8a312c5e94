package app.listeners;

import android.content.DialogInterface;

import app.prefs.PreferenceWriter;

import ru.velbetor.photowithgeotag.MainActivity;

public final class FirstLaunchCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public FirstLaunchCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PreferenceWriter.putBoolean(activity.preferences, "is_first_launch", false);
    }
}
