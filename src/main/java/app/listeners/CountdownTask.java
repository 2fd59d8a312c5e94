package app.listeners;

import cameraui.CameraUiTask;
import ru.velbetor.photowithgeotag.CameraXActivity;

/**
 * Sleeps between steps, so it must run off the UI thread. Screen updates go through runOnUiThread.
 */
public final class CountdownTask implements Runnable {
    public final CameraXActivity activity;
    public final int seconds;

    public CountdownTask(CameraXActivity cameraXActivity, int i) {
        this.activity = cameraXActivity;
        this.seconds = i;
    }

    @Override
    public final void run() {
        CameraXActivity cameraXActivity = this.activity;
        cameraXActivity.countdown = this.seconds;
        while (true) {
            int i = cameraXActivity.countdown;
            // countdown is re-read on each pass. For seconds = 3 it shows 3, 2, 1 a second apart,
            // then takes the photo. At 0 or less it takes the photo at once.
            if (i > 0) {
                cameraXActivity.runOnUiThread(new CountdownUpdater(cameraXActivity, i));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException unused) {
                }
                cameraXActivity.countdown--;
            } else {
                cameraXActivity.runOnUiThread(new CameraUiTask(cameraXActivity, 2));
                cameraXActivity.takePhoto();
                return;
            }
        }
    }
}
