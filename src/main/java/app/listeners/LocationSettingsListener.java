package app.listeners;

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
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
