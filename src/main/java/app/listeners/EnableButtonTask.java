/*
 * Runnable that re-enables the main activity's action button. Posting it to the UI thread keeps
 * the view change on that thread.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.MainActivity;

public final class EnableButtonTask implements Runnable {
    public final MainActivity activity;

    public EnableButtonTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.binding.actionButton.setEnabled(true);
    }
}
