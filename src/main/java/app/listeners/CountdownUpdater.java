package app.listeners;

import ru.velbetor.photowithgeotag.CameraXActivity;

/**
 * Shows one countdown value. CountdownTask posts it to the UI thread because it changes views.
 */
public final class CountdownUpdater implements Runnable {
        public final CameraXActivity activity;
        public final int seconds;

        public CountdownUpdater(CameraXActivity cameraXActivity, int i) {
            this.activity = cameraXActivity;
            this.seconds = i;
        }

        @Override
        public final void run() {
            CameraXActivity cameraXActivity = this.activity;
            int i = this.seconds;
            cameraXActivity.binding.countdownText.setText(String.valueOf(i));
            // 0 is View.VISIBLE.
            cameraXActivity.binding.countdownText.setVisibility(0);
        }
    }
