/*
 * Runnable that shows a long toast from a MainActivity. Along the way, it cancels the activity's
 * location timer if one exists.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class ToastRunnable implements Runnable {
    public final MainActivity activity;
    public final String message;
    public final boolean centered;

    public ToastRunnable(MainActivity activity, String message, boolean centered) {
        this.activity = activity;
        this.message = message;
        this.centered = centered;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Toast toast = Toast.makeText(activity.getApplicationContext(), this.message, Toast.LENGTH_LONG);
        // Cancelling stops the repeating task, such as the one StartTimerListener schedules. A
        // cancelled Timer cannot be reused, which is why StartTimerListener creates a new one each
        // time. A null timer is skipped.
        if (activity.locationTimer != null) {
            activity.locationTimer.cancel();
        }
        // When centered is false, the toast keeps its default position.
        if (this.centered) {
            // Centered both ways, with no offsets.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
