package app.listeners;

import android.app.Activity;
import android.content.Intent;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

/**
 * Opens the photo viewer for one photo, passing its file path, date and coordinates as intent
 * extras.
 */
public final class OpenPhotoViewerRunnable implements Runnable {
    public final MainActivity activity;
    public final String filePath;
    public final String date;
    public final double latitude;
    public final double longitude;

    public OpenPhotoViewerRunnable(MainActivity activity, String filePath, String date, double latitude, double longitude) {
        this.activity = activity;
        this.filePath = filePath;
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String filePath = this.filePath;
        String date = this.date;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String str = MainActivity.TAG;
        activity.getClass();
        // The extra keys must match the ones PhotoViewerActivity reads. The coordinates are stored
        // as doubles, so they must be read back as doubles.
        activity.startActivity(new Intent(activity, PhotoViewerActivity.class)
                .putExtra("image_object_file_path", filePath)
                .putExtra("image_object_date", date)
                .putExtra("image_object_lat", latitude)
                .putExtra("image_object_long", longitude));
    }
}
