package ru.velbetor.photowithgeotag.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The photo being processed: its file, size, coordinates and date (dd.MM.yyyy HH:mm:ss).
 */
public class ImageObject {
    public final File file;
    public final int width;
    public final int height;
    public double latitude;
    public double longitude;
    public final double ratio;
    public String date;
    public final Bitmap bitmap;

    public ImageObject(File file, int width, int height, double latitude, double longitude, double ratio, String date, Bitmap bitmap) {
        this.file = file;
        this.width = width;
        this.height = height;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ratio = ratio;
        this.date = date;
        this.bitmap = bitmap;
    }

    public File getFile() {
        return file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getRatio() {
        return ratio;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
