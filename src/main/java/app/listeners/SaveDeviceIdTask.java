/*
 * Job that sends the viewer's current photo through MainActivity.sendPhoto with this text and the
 * device_id preference, which is 0 when unset. It then posts a UiTask with kind 2 to the UI
 * thread. photoInfo and photoFile are read when the task runs, not when it is built.
 */
package app.listeners;

import android.content.SharedPreferences;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;
import ui.UiTask;

public final class SaveDeviceIdTask implements Runnable {
    public final PhotoViewerActivity activity;
    public final SharedPreferences preferences;
    public final String text;

    public SaveDeviceIdTask(PhotoViewerActivity activity, SharedPreferences preferences, String text) {
        this.activity = activity;
        this.preferences = preferences;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PhotoViewerActivity photoViewerActivity = this.activity;
        MainActivity.sendPhoto(photoViewerActivity, this.preferences.getInt("device_id", 0), this.text, photoViewerActivity.photoInfo, photoViewerActivity.photoFile.getAbsolutePath());
        photoViewerActivity.runOnUiThread(new UiTask(photoViewerActivity, this.text, 2));
    }
}
