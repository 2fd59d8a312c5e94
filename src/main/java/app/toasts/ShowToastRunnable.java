package app.toasts;

import ru.velbetor.photowithgeotag.MainActivity;

/**
 * kind 1: returns the main screen to "ready" after a photo could not be processed.
 */
public final class ShowToastRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ShowToastRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1)
            activity.retry();
    }
}
