/*
 * Dialog button handler that asks for fine location permission through PermissionUtils.
 */
package app.listeners;

import android.content.DialogInterface;

import app.permissions.PermissionUtils;
import ru.velbetor.photowithgeotag.MainActivity;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LocationPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button triggers the request, since which is ignored. The single permission is passed
        // with request code 5.
        PermissionUtils.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 5);
    }
}
