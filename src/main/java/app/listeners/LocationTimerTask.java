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

    /**
     * Runs on the Timer thread, so UI work is posted with runOnUiThread.
     */
    @Override
    public void run() {
        this.activity.runOnUiThread(new TimerUiTask(this, 2));
        MainActivity mainActivity = this.activity;
        String str = MainActivity.TAG;
        mainActivity.stopLocationUpdates();
        MainActivity.selectedLocation = null;
        MainActivity mainActivity2 = this.activity;
        mainActivity2.locationInProgress = Boolean.FALSE;
        mainActivity2.runOnUiThread(new MainUiTask(mainActivity2, 1));
        // Cancelling the timer here means this task fires only once.
        this.activity.locationTimer.cancel();
    }
}
