/*
 * Wraps the activity's refresh() in a Runnable, so the call can be posted to another thread or
 * queue.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.MainActivity;

public final class MainRefreshTask implements Runnable {
    public final MainActivity activity;

    public MainRefreshTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.refresh();
    }
}
