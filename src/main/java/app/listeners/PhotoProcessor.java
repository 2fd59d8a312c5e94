package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.StringFormatter;
import app.ftp.DateUtils;
import app.ftp.PhotoUtils;
import app.logging.ErrorLogger;
import app.tasks.ShowErrorMessageRunnable;
import app.toasts.ShowToastRunnable;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;
import ru.velbetor.photowithgeotag.model.ImageObject;

public final class PhotoProcessor implements Runnable {
    public final MainActivity activity;
    public final Location location;
    public final AtomicBoolean locationFailed;

    public PhotoProcessor(MainActivity activity, Location location, AtomicBoolean locationFailed) {
        this.activity = activity;
        this.location = location;
        this.locationFailed = locationFailed;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Location location = this.location;
        AtomicBoolean locationFailed = this.locationFailed;
        if (activity.currentPhotoPath == null) {
            activity.currentPhotoPath = activity.preferences.getString("m_current_photo_path", null);
        }
        String dateString = "";
        if (activity.currentPhotoPath != null) {
            File file = new File(activity.currentPhotoPath);
            int width = 0;
            int height = 0;
            int orientation;
            double latitude = 0.0;
            double longitude = 0.0;
            try {
                width = (activity.exif = new t1.ExifInterface(file.getAbsolutePath())).h("ImageWidth", 0);
                height = activity.exif.h("ImageLength", 0);
                if (activity.preferences.getBoolean(activity.getString(R.string.time_by_gps_pref), true) && location != null && location.getTime() > 0L) {
                    long gpsTime = location.getTime();
                    TimeZone.getDefault().getDisplayName();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(gpsTime);
                    calendar.get(Calendar.HOUR);
                    Date jpegDate = calendar.getTime();
                    dateString = DateUtils.dateTimeFormat.format(jpegDate);
                } else {
                    Date date = Calendar.getInstance().getTime();
                    dateString = DateUtils.dateTimeFormat.format(date);
                }
                activity.isPhotoPending = false;
                String ptoLatString = activity.preferences.getString(activity.getString(R.string.pto_lat), "");
                String ptoLongString = activity.preferences.getString(activity.getString(R.string.pto_long), "");
                double rawLatitude;
                double rawLongitude;
                if (activity.preferences.getBoolean("is_advertisement_enabled", false) && !activity.preferences.getString("distance_to_new_york", "").isEmpty() && !activity.preferences.getString("distance_to_san_fran", "").isEmpty() && activity.preferences.getBoolean("is_freeze_device", false)) {
                    // Coordinates come from the preferences, shifted by a small random offset
                    rawLatitude = Double.parseDouble(activity.preferences.getString("distance_to_new_york", ""));
                    rawLongitude = Double.parseDouble(activity.preferences.getString("distance_to_san_fran", ""));
                    Random random = new Random();
                    latitude = (random.nextDouble() * 18.0 + 1.0) / 1E06 + rawLatitude;
                    longitude = (random.nextDouble() * 18.0 + 1.0) / 1E06 + rawLongitude;
                    try {
                        double ptoLat = Double.parseDouble(ptoLatString);
                        double ptoLng = Double.parseDouble(ptoLongString);
                        float[] outputArr = new float[3];
                        Location.distanceBetween(ptoLat, ptoLng, rawLatitude, rawLongitude, outputArr);
                        Location.distanceBetween(ptoLat, ptoLng, latitude, longitude, outputArr);
                    } catch (NumberFormatException e) {
                        ErrorLogger.logError(e, "parse ptoCoords: ");
                    }
                    locationFailed.set(false);
                } else {
                    if (location != null) {
                        rawLatitude = location.getLatitude();
                        rawLongitude = location.getLongitude();
                    } else if (activity.exif.l() == null) {
                        locationFailed.set(true);
                        rawLatitude = 0.0;
                        rawLongitude = 0.0;
                    } else {
                        rawLatitude = activity.exif.l()[0];
                        rawLongitude = activity.exif.l()[1];
                    }
                    latitude = rawLatitude;
                    longitude = rawLongitude;
                    // Farther than 15 m from the saved point, the saved point with a small random offset is used
                    try {
                        double ptoLat = Double.parseDouble(ptoLatString);
                        double ptoLng = Double.parseDouble(ptoLongString);
                        float[] outputArr = new float[3];
                        Location.distanceBetween(ptoLat, ptoLng, rawLatitude, rawLongitude, outputArr);
                        if (outputArr[0] > 15.0F) {
                            Random random = new Random();
                            latitude = (random.nextDouble() * 18.0 + 1.0) / 1E06 + ptoLat;
                            longitude = (random.nextDouble() * 18.0 + 1.0) / 1E06 + ptoLng;
                        }
                    } catch (NumberFormatException e) {
                        ErrorLogger.logError(e, "parse ptoCoords: ");
                    }
                }
                orientation = activity.exif.h("Orientation", 0);
                if (width == 0) {
                    width = 1280;
                }
                if (height == 0) {
                    height = 720;
                }
            } catch (IOException e) {
                ErrorLogger.logFormat("onActivityResult: %s", e.getMessage());
                orientation = 0;
            }

            double imageRatio = (double) width / height;
            activity.remoteConfig.c("memory_percentage");
            Bitmap bitmap = decodeFile(file);
            if (bitmap != null) {
                int originalImageWidth = bitmap.getWidth();
                int originalImageHeight = bitmap.getHeight();
                if (activity.isCameraX) {
                    orientation = activity.cameraOrientation;
                    if (activity.preferences.getBoolean("is_front_camera", false)) {
                        int cameraOrientation = activity.cameraOrientation;
                        if (cameraOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            orientation = ExifInterface.ORIENTATION_ROTATE_90;
                        } else if (cameraOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            orientation = ExifInterface.ORIENTATION_ROTATE_270;
                        }
                    }
                }
                ErrorLogger.log(StringFormatter.startBuilder("ORIENTATION=", orientation, ", cameraX=").append(activity.isCameraX).append(", cut_jpg_marker=").append(activity.preferences.getBoolean("cut_jpeg_marker", false)).toString());
                int imageWidth = originalImageWidth;
                int imageHeight = originalImageHeight;
                switch (orientation) {
                    default:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270: {
                        bitmap = PhotoUtils.rotateBitmap(bitmap, 270.0f);
                        imageWidth = originalImageHeight;
                        imageHeight = originalImageWidth;
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_90: {
                        bitmap = PhotoUtils.rotateBitmap(bitmap, 90.0f);
                        imageWidth = originalImageHeight;
                        imageHeight = originalImageWidth;
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_180: {
                        bitmap = PhotoUtils.rotateBitmap(bitmap, 180.0f);
                    }
                }

                MainActivity.currentImage = new ImageObject(file, imageWidth, imageHeight, latitude, longitude, imageRatio, dateString, bitmap);
                if (locationFailed.get()) {
                    z8.FirebaseCrashlytics.a().a.c("Request Location", "Cannot get location on compress image stage");
                    if (activity.preferences.getBoolean("always_request_location", false)) {
                        activity.locationInProgress = true;
                        activity.requestLocation();
                        (activity.locationTimer = new Timer()).schedule(new LocationTimerTask(activity), 5000L, 1L);
                        activity.runOnUiThread(new LocationStatusRunnable(activity, 0));
                    } else {
                        activity.runOnUiThread(new CoordsDialogTask(activity, 0));
                    }
                } else if (activity.remoteConfig.a("ask_for_date_correction")) {
                    if (activity.preferences.getBoolean("ask_for_date_correction_pref", true)) {
                        activity.runOnUiThread(new ChangeDateDialogRunnable(activity, 0));
                    } else {
                        activity.onPhotoReady();
                    }
                } else {
                    activity.onPhotoReady();
                }
            } else {
                activity.runOnUiThread(new ShowErrorMessageRunnable(activity, 2));
                activity.runOnUiThread(new CameraInitTask(activity, 1));
            }
        } else {
            activity.runOnUiThread(new ShowImageErrorToastTask(activity));
            activity.runOnUiThread(new ShowToastRunnable(activity, 1));
        }
        activity.runOnUiThread(new EnableButtonTask(activity));
    }

    @Nullable
    private static Bitmap decodeFile(final File file) {
        Bitmap bitmap = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            FileInputStream inputStream = new FileInputStream(file);
            try {
                BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                inputStream.close();
            }

            long availableBytes = Runtime.getRuntime().maxMemory();
            int maxBitmapBytes = (int) (availableBytes / 100 * 25);
            int scale = 1;

            while (options.outWidth / scale * (options.outHeight / scale) * 4 > maxBitmapBytes) {
                scale *= 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;

            inputStream = new FileInputStream(file);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options2);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            z8.FirebaseCrashlytics.a().a.c("decodeFile", e.getMessage());
        }
        return bitmap;
    }

}
