package ru.velbetor.photowithgeotag;

import android.provider.Settings;

/**
 * Used by Robolectric in place of PhotoTOApplication: gives the device the ANDROID_ID a real one has
 * (Robolectric leaves it null), then starts the app as usual.
 */
public class TestPhotoTOApplication extends PhotoTOApplication {
    public static final String ANDROID_ID = "5f1e2d3c4b5a6978";

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        super.onCreate();
    }
}
