package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.listeners.LocationTimerTask;
import app.listeners.StartTimerListener;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private SharedPreferences prefs;
    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("is_first_launch", false).commit();
        gps = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        MainActivity.currentImage = null;
    }

    @After
    public void tearDown() {
        GoogleSignIn.setTestAccount(null);
    }

    /** Starts the screen and waits out the two-second splash. */
    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.splashView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, activity.splashView.getVisibility());
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Location fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(55.7558);
        location.setLongitude(37.6173);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void gpsFixEnablesThePhotoButton() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = start();

        assertEquals("Поиск местоположения...", activity.locationText.getText().toString());
        assertEquals(View.VISIBLE, activity.locationProgress.getVisibility());
        assertFalse(activity.binding.photoButton.isEnabled());
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        gps.simulateLocation(fix());
        idle();

        assertTrue(activity.binding.photoButton.isEnabled());
        assertEquals("Сделать фото", activity.binding.photoButton.getText().toString());
        assertEquals(View.GONE, activity.locationProgress.getVisibility());
        assertEquals(55.7558, activity.lastLocation.getLatitude(), 1e-9);

        // a batch with no location keeps the fix
        activity.locationCallback.a(new LocationResult(Collections.emptyList()));
        assertEquals(55.7558, activity.lastLocation.getLatitude(), 1e-9);
        assertTrue(activity.binding.photoButton.isEnabled());
    }

    @Test
    public void withoutPermissionAsksAndPointsToTheSettingsWhenRefused() throws Exception {
        MainActivity activity = start();

        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(gps.getLocationUpdateListeners().isEmpty());

        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        button(activity.findViewById(android.R.id.content), "Настройки").performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(gps.getLocationUpdateListeners().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void gpsOffOpensTheLocationSettingsAndThenAsks() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = start();

        assertEquals(4, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        activity.onActivityResult(4, Activity.RESULT_CANCELED, null);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.gps_disabled_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void searchTimeoutStopsTheUpdates() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = start();

        new StartTimerListener(activity).onClick(null, 0);
        assertTrue(activity.locationInProgress);
        assertNotNull(activity.locationTimer);

        new LocationTimerTask(activity).run();
        idle();

        assertFalse(activity.locationInProgress);
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
        assertEquals(View.GONE, activity.locationProgress.getVisibility());
        assertNotNull(MainActivity.selectedLocation);
        assertEquals("Не удалось определить местоположение", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLaunchAsksWhereToKeepPhotos() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs.edit().putBoolean("is_first_launch", true).commit();
        MainActivity activity = start();

        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Где хранить фотографии?", shadowOf(choice).getMessage().toString());
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs.getBoolean("send_to_google_drive_pref", true));
        assertTrue(prefs.getBoolean("save_on_device_pref", false));
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        activity.finish();

        GoogleSignIn.setTestAccount(new GoogleSignInAccount("driver@example.org"));
        MainActivity second = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("send_to_google_drive_pref", false));
        assertFalse(prefs.getBoolean("is_first_launch", true));
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("driver@example.org", prefs.getString("user_email", ""));
    }
}
