package ru.velbetor.photowithgeotag;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import database.CloudDatabase;
import localserver.AppServer;
import localserver.DriveServer;
import localserver.YandexDiskServer;

/**
 * The README's start command (not part of the test run): starts the local server replacements, then the app in its
 * host as Android starts it, prints what the main screen shows and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ShowMainScreen {
    static {
        try {
            AppServer api = new AppServer();
            api.start();
            DriveServer drive = new DriveServer();
            drive.start();
            YandexDiskServer yandex = new YandexDiskServer();
            yandex.start();
            System.setProperty("photo.api.url", api.url());
            System.setProperty("photo.drive.url", drive.url());
            System.setProperty("photo.yandex.url", yandex.url());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.splashView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog firstLaunch = ShadowAlertDialog.getLatestAlertDialog();
        if (firstLaunch != null && firstLaunch.isShowing()) {
            print("Dialog", shadowOf(firstLaunch).getMessage() + " [" + firstLaunch.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                    + " | " + firstLaunch.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
            firstLaunch.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Main screen, searching:");
        dump(activity.getWindow().getDecorView());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.7558);
        fix.setLongitude(37.6173);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Main screen after a GPS fix:");
        dump(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Picture of the main screen: " + png);
        System.out.println("== Cloud records written by the start's hourly work: " + CloudDatabase.getInstance().values.keySet());
    }

    private static void dump(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            print(view.getClass().getSimpleName() + (view.isEnabled() ? "" : " (disabled)"), ((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dump(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void print(String kind, String text) {
        System.out.println("  " + kind + ": " + text);
    }
}
