/*
 * Location callback that keeps the newest fix of each non-empty batch in the activity's
 * lastLocation, then sets locationReceived and calls onLocationUpdated(). A fix from the gps
 * provider also enables the photo button. In IP camera mode that happens only when
 * phoneCameraAllowed, with one fixed label; otherwise it happens with another label.
 */
package app.listeners;

import com.google.android.gms.location.LocationResult;

import ru.velbetor.photowithgeotag.MainActivity;

public class LocationUpdateCallback extends f6.LocationCallback {
    public final MainActivity activity;

    public LocationUpdateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(LocationResult locationResult) {
        // An empty batch carries no fix and changes nothing.
        if (locationResult.o.size() == 0) {
            return;
        }
        // Take the newest location of the batch.
        this.activity.lastLocation = locationResult.o.get(locationResult.o.size() - 1);
        // A fix from any other provider leaves the button unchanged, while the flag and callback
        // below still run.
        if (this.activity.lastLocation.getProvider().equals("gps")) {
            if (this.activity.isIpCameraMode()) {
                if (this.activity.phoneCameraAllowed) {
                    this.activity.binding.photoButton.setEnabled(true);
                    this.activity.binding.photoButton.setText("\u041a\u0430\u043c\u0435\u0440\u0430 \u0441\u043c\u0430\u0440\u0442\u0444\u043e\u043d\u0430");
                }
            } else {
                this.activity.binding.photoButton.setEnabled(true);
                this.activity.binding.photoButton.setText("\u0421\u0434\u0435\u043b\u0430\u0442\u044c \u0444\u043e\u0442\u043e");
            }
        }
        this.activity.locationReceived = true;
        this.activity.onLocationUpdated();
    }
}
