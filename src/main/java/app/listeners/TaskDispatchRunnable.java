/*
 * Runnable that acts by kind. Kind 0 requests a location and kind 1 refreshes the display, both on
 * a MainActivity. Any other kind removes a PendingTask from the shared TaskRegistry.tasks.
 */
package app.listeners;

import app.core.PendingTask;
import app.registry.TaskRegistry;
import ru.velbetor.photowithgeotag.MainActivity;

public final class TaskDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target is untyped, so its class must match the kind or the cast in run throws.
     */
    public TaskDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MainActivity) this.target).requestLocation();
                return;
            case 1:
                ((MainActivity) this.target).refreshDisplay();
                return;
            default:
                PendingTask task = (PendingTask) this.target;
                TaskRegistry.tasks.remove(task);
        }
    }
}
