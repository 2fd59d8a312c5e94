/*
 * Handles the capture button by disabling it first, then either starting a countdown thread when a
 * positive camera_timer_value is stored, or taking the photo at once.
 */
package app.listeners;

import android.view.View;

import ru.velbetor.photowithgeotag.CameraXActivity;

final public class CameraTimerClickListener implements View.OnClickListener {
    public final CameraXActivity activity;

    public CameraTimerClickListener(CameraXActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        activity.binding.captureButton.setEnabled(false);
        // A missing key yields 0, so both zero and negative values skip the countdown and go
        // straight to takePhoto.
        int timerSeconds = activity.preferences.getInt("camera_timer_value", 0);
        if (timerSeconds > 0) {
            activity.timerThread = new Thread(new CountdownTask(activity, timerSeconds));
            activity.timerThread.start();
            return;
        }
        activity.takePhoto();
    }
}
