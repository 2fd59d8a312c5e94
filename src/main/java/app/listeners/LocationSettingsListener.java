package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import ru.velbetor.photowithgeotag.MainActivity;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LocationSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
