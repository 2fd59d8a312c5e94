package timer;

import android.view.View;
import android.widget.Toast;

import app.listeners.LocationTimerTask;
import ru.velbetor.photowithgeotag.MainActivity;

/**
 * kind 2: the location search timed out without a fix.
 */
public final class TimerUiTask implements Runnable {
    public final LocationTimerTask task;
    public final int kind;

    public TimerUiTask(LocationTimerTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            MainActivity activity = task.activity;
            activity.locationProgress.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "Не удалось определить местоположение", Toast.LENGTH_LONG).show();
        }
    }
}
