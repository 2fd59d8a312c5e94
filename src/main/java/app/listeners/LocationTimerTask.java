/*
 * Timer task that ends a location request. It posts TimerUiTask mode 2, stops updates, clears the
 * static selectedLocation, sets locationInProgress to false and posts MainUiTask mode 1.
 */
package app.listeners;

import java.util.TimerTask;

import mainui.MainUiTask;
import ru.velbetor.photowithgeotag.MainActivity;
import timer.TimerUiTask;

public class LocationTimerTask extends TimerTask {
    public static final int VALUE = 0;
    public final MainActivity activity;

    public LocationTimerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new TimerUiTask(this, 2));
        this.activity.stopLocationUpdates();
        MainActivity.selectedLocation = null;
        this.activity.locationInProgress = Boolean.FALSE;
        this.activity.runOnUiThread(new MainUiTask(this.activity, 1));
        // Cancels the activity's timer, so nothing still scheduled on it will run; the current run
        // still completes.
        this.activity.locationTimer.cancel();
    }
}
