/*
 * Keeps the activity's exifOrientation in step with how the device is held, using the degree value
 * the orientation listener reports.
 */
package app.listeners;

import android.content.Context;
import android.media.ExifInterface;
import android.view.OrientationEventListener;

import ru.velbetor.photowithgeotag.CameraXActivity;

public class OrientationTracker extends OrientationEventListener {
        public final CameraXActivity activity;

        public OrientationTracker(CameraXActivity cameraXActivity, Context context) {
            super(context);
            this.activity = cameraXActivity;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // The bands are: 300-359 and 0-30 give UNDEFINED, 230-299 give ROTATE_270, 31-130 give
            // ROTATE_90, and 131-229 give ROTATE_180. For example, 200 gives ROTATE_180, and
            // ORIENTATION_UNKNOWN (-1) falls into the first band.
            if (orientation >= 300 || orientation <= 30) {
                this.activity.exifOrientation = ExifInterface.ORIENTATION_UNDEFINED;
            } else if (orientation >= 230) {
                this.activity.exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
            } else if (orientation <= 130) {
                this.activity.exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
            } else {
                this.activity.exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
            }
        }
    }
