/*
 * Runnable that calls back into MainActivity: kind 0 runs its pending task, and any other kind
 * refreshes the screen.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.MainActivity;

final public class MainActivityTask implements Runnable {
    // selects which activity method run() calls
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    final public void run() {
        switch (this.kind) {
            case 0: {
                this.activity.runPendingTask();
                return;
            }
            // Every nonzero kind, negative values included, ends up here.
            default: {
                this.activity.refreshScreen();
            }
        }
    }
}
