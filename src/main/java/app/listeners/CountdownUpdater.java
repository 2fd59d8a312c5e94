/*
 * CountdownTask posts one of these to the UI thread per remaining second. Each one writes its
 * number into the activity's countdown text and makes that text visible.
 */
package app.listeners;

import android.view.View;

import ru.velbetor.photowithgeotag.CameraXActivity;

public final class CountdownUpdater implements Runnable {
        public final CameraXActivity activity;
        public final int seconds;

        public CountdownUpdater(CameraXActivity cameraXActivity, int seconds) {
            this.activity = cameraXActivity;
            this.seconds = seconds;
        }

        @Override
        public final void run() {
            activity.binding.countdownText.setText(String.valueOf(seconds));
            activity.binding.countdownText.setVisibility(View.VISIBLE);
        }
    }
