/*
 * Runnable that saves a photo through MainActivity.savePhoto and then shows a message about it on
 * the UI thread.
 */
package app.listeners;

import java.io.File;

import app.ui.MessageRunnable;
import ru.velbetor.photowithgeotag.MainActivity;

public final class SaveImageRunnable implements Runnable {
    public final MainActivity activity;
    public final String date;
    public final File imageFile;

    public SaveImageRunnable(MainActivity activity, String date, File imageFile) {
        this.activity = activity;
        this.date = date;
        this.imageFile = imageFile;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // device_id falls back to 0 when no device id has been stored.
        MainActivity.savePhoto(activity, activity.preferences.getInt("device_id", 0), this.date, MainActivity.TAG, this.imageFile.getAbsolutePath());
        // runOnUiThread runs the message at once when already on the UI thread and queues it
        // otherwise. MessageRunnable gets the date and kind 2.
        activity.runOnUiThread(new MessageRunnable(activity, this.date, 2));
    }
}
