package app.tasks;

import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

/**
 * kind 2: the photo file could not be decoded.
 */
public final class ShowErrorMessageRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ShowErrorMessageRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2)
            Toast.makeText(activity.getApplicationContext(), "Не удалось открыть фотографию", Toast.LENGTH_LONG).show();
    }
}
