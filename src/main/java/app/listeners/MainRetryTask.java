/*
 * Wraps the activity's retry() in a Runnable, so the call can be posted to another thread or
 * queue.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.MainActivity;

public final class MainRetryTask implements Runnable {
    public final MainActivity activity;

    public MainRetryTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.retry();
    }
}
