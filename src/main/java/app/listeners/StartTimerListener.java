/*
 * Dialog button handler that starts a location search. It marks the search as in progress,
 * requests a location, starts a repeating timer task and posts a LocationSearchTask of kind 1 to
 * the UI thread.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Timer;

import ru.velbetor.photowithgeotag.MainActivity;

public final class StartTimerListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StartTimerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        activity.locationInProgress = true;
        activity.requestLocation();
        activity.locationTimer = new Timer();
        // The task first runs after 5000 ms and then every 1 ms until the timer is cancelled, as
        // ToastRunnable does.
        activity.locationTimer.schedule(new LocationTimerTask(activity), 5000, 1);
        activity.runOnUiThread(new LocationSearchTask(activity, 1));
    }
}
