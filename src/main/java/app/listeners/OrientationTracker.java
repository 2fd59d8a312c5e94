package app.listeners;

import android.content.Context;
import android.view.OrientationEventListener;

import ru.velbetor.photowithgeotag.CameraXActivity;

public class OrientationTracker extends OrientationEventListener {
        public final CameraXActivity activity;

        public OrientationTracker(CameraXActivity cameraXActivity, Context context) {
            super(context);
            this.activity = cameraXActivity;
        }

        @Override
        public void onOrientationChanged(int i) {
            // Ranges in degrees: 300–359 and 0–30 give 0, 230–299 give 8, 31–130 give 6, 131–229
            // give 3. The unknown value -1 also gives 0.
            if (i >= 300 || i <= 30) {
                this.activity.exifOrientation = 0;
            } else if (i >= 230) {
                this.activity.exifOrientation = 8;
            } else if (i <= 130) {
                this.activity.exifOrientation = 6;
            } else {
                this.activity.exifOrientation = 3;
            }
        }
    }
