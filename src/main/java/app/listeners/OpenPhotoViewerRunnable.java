/*
 * Runnable that opens PhotoViewerActivity for one photo, passing its file path, date and
 * coordinates as intent extras.
 */
package app.listeners;

import android.content.Intent;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class OpenPhotoViewerRunnable implements Runnable {
    public final MainActivity activity;
    public final String filePath;
    public final String date;
    public final double latitude;
    public final double longitude;

    /**
     * The values are captured at construction, so the runnable can be posted and run later for the
     * same photo.
     */
    public OpenPhotoViewerRunnable(MainActivity activity, String filePath, String date, double latitude, double longitude) {
        this.activity = activity;
        this.filePath = filePath;
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        // These extra keys are the contract with the viewer, which must read the same strings. The
        // coordinates travel as double extras, so they must be read with a double getter.
        this.activity.startActivity(new Intent(this.activity, PhotoViewerActivity.class)
                .putExtra("image_object_file_path", this.filePath)
                .putExtra("image_object_date", this.date)
                .putExtra("image_object_lat", this.latitude)
                .putExtra("image_object_long", this.longitude));
    }
}
