/*
 * Sets the activity's countdown to seconds. Each second it posts a CountdownUpdater with the
 * remaining value to the UI thread and decrements the field. At zero or below it posts
 * CameraUiTask mode 2 and calls takePhoto() on the running thread, which the sleeps keep blocked
 * meanwhile.
 */
package app.listeners;

import cameraui.CameraUiTask;
import ru.velbetor.photowithgeotag.CameraXActivity;

public final class CountdownTask implements Runnable {
    public final CameraXActivity activity;
    public final int seconds;

    public CountdownTask(CameraXActivity cameraXActivity, int seconds) {
        this.activity = cameraXActivity;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        activity.countdown = this.seconds;
        while (true) {
            // The field is re-read on each pass, so code that changes activity.countdown alters or
            // ends the count. With seconds 3, it shows 3, 2 and 1, then takes the photo.
            int remaining = activity.countdown;
            if (remaining > 0) {
                activity.runOnUiThread(new CountdownUpdater(activity, remaining));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException unused) {
                }
                activity.countdown--;
            } else {
                activity.runOnUiThread(new CameraUiTask(activity, 2));
                activity.takePhoto();
                return;
            }
        }
    }
}
