package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.velbetor.photowithgeotag.CameraScreensTest.idleUntil;
import static ru.velbetor.photowithgeotag.CameraScreensTest.jpeg;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ftp.DateUtils;
import app.listeners.IpCamFrameGrabber;
import app.listeners.PhotoProcessor;
import ru.velbetor.photowithgeotag.model.ImageObject;

@RunWith(RobolectricTestRunner.class)
public class PhotoProcessorFlowTest {
    private static final String DATE_DIALOG = "Файл будет сохранён со следующими датой и временем:\n";
    private static final String NO_COORDS = "Не удалось получить координаты";
    private static final long FIX_TIME = 1683356889000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private SharedPreferences prefs;
    private MainActivity main;
    private File photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("is_first_launch", false).commit();
        MainActivity.currentImage = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        photo = tmp.newFile("photo.jpg");
        Files.write(photo.toPath(), jpeg());
        main.currentPhotoPath = photo.getPath();
    }

    private void gpsExif(double latitude, double longitude) throws Exception {
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, rational(latitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, rational(longitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
    }

    private static String rational(double degrees) {
        return Math.round(degrees * 1e6) + "/1000000,0/1,0/1";
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(FIX_TIME);
        return location;
    }

    private ImageObject process(Location location) {
        new PhotoProcessor(main, location, new AtomicBoolean(false)).run();
        idle();
        return MainActivity.currentImage;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** The stored point with PhotoProcessor's random offset of 1e-6 to 1.9e-5 degrees. */
    private static void assertNear(double point, double value) {
        assertTrue(value + " near " + point, value >= point + 1e-6 && value < point + 1.9e-5);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void gpsExifPhotoKeepsItsCoordinatesTakesNowAndAsksForTheDate() throws Exception {
        gpsExif(55.75, 37.62);
        ImageObject image = process(null);
        assertEquals(55.75, image.getLatitude(), 1e-5);
        assertEquals(37.62, image.getLongitude(), 1e-5);
        assertTrue(Math.abs(DateUtils.dateTimeFormat.parse(image.getDate()).getTime() - System.currentTimeMillis()) < 60000);
        assertEquals(DATE_DIALOG + image.getDate().substring(0, 16), message());
    }

    @Test
    public void photoWithoutCoordinatesOffersTheStoredPoint() throws Exception {
        prefs.edit().putString("pto_lat", "55.0").putString("pto_long", "37.0").commit();
        ImageObject image = process(null);
        assertTrue(message().startsWith(NO_COORDS));
        assertEquals("Взять из настроек", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        click(AlertDialog.BUTTON_POSITIVE);
        assertNear(55.0, image.getLatitude());
        assertNear(37.0, image.getLongitude());
        assertTrue(message().startsWith(DATE_DIALOG));
    }

    @Test
    public void fixGivesTheDateAndIsReplacedByTheStoredPointBeyond15m() throws Exception {
        prefs.edit().putString("pto_lat", "55.0").putString("pto_long", "37.0").commit();
        gpsExif(10.0, 10.0);
        ImageObject near = process(fix(55.00005, 37.0));
        assertEquals(55.00005, near.getLatitude(), 0);
        assertEquals(37.0, near.getLongitude(), 0);
        assertEquals(DateUtils.dateTimeFormat.format(new Date(FIX_TIME)), near.getDate());

        ImageObject far = process(fix(55.001, 37.0));
        assertNear(55.0, far.getLatitude());
        assertNear(37.0, far.getLongitude());
    }

    @Test
    public void fixedPointOnlyWhileLicensed() throws Exception {
        prefs.edit().putBoolean("is_freeze_device", true).putString("distance_to_new_york", "50.0")
                .putString("distance_to_san_fran", "30.0").commit();
        assertEquals(55.5, process(fix(55.5, 37.5)).getLatitude(), 0);

        prefs.edit().putBoolean("is_advertisement_enabled", true).commit();
        ImageObject fixed = process(fix(55.5, 37.5));
        assertNear(50.0, fixed.getLatitude());
        assertNear(30.0, fixed.getLongitude());
    }

    @Test
    public void dateDialogRejectsBadDatesAndCanBeTurnedOff() throws Exception {
        gpsExif(55.75, 37.62);
        process(null);
        AlertDialog dateDialog = dialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        EditText input = dateDialog.findViewById(R.id.newDateEditText);
        View layout = dateDialog.findViewById(R.id.newDateInput);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(MainActivity.currentImage.getDate().substring(0, 16), input.getText().toString());

        input.setText("31.02.2024 10:30");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(hasText(layout, "Некорректная дата"));
        assertTrue(dateDialog.isShowing());
        // a keyboard action other than next or done comes with no key event
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(dateDialog.isShowing());

        input.setText("01.02.2024 10:30");
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dateDialog.isShowing());
        assertTrue(MainActivity.currentImage.getDate().matches("01\\.02\\.2024 10:30:[1-5]\\d"));

        process(null);
        ((CheckBox) dialog().findViewById(R.id.dontShowCheckBox)).setChecked(true);
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("ask_for_date_correction_pref", true));
        process(null);
        assertFalse(message().startsWith(DATE_DIALOG));
    }

    @Test
    public void phoneCaptureReachesTheViewerWithFixDateAndCoordinates() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        prefs.edit().putBoolean("ask_for_date_correction_pref", false).putBoolean("watermark_enabled", true).commit();
        main.lastLocation = fix(55.75, 37.62);

        main.startCapture();
        Intent request = shadowOf(main).getNextStartedActivity();
        CameraXActivity camera = Robolectric.buildActivity(CameraXActivity.class, request).setup().get();
        idleUntil(() -> camera.binding.captureButton.isEnabled());
        camera.binding.captureButton.performClick();
        idle();
        shadowOf(main).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(DateUtils.dateTimeFormat.format(new Date(FIX_TIME)), viewer.getStringExtra("image_object_date"));
        assertEquals(55.75, viewer.getDoubleExtra("image_object_lat", 0), 0);
        assertEquals(37.62, viewer.getDoubleExtra("image_object_long", 0), 0);
    }

    @Test
    public void ipCamGrabWritesTheMjpegFrameAndProcessesIt() throws Exception {
        byte[] frame = jpeg();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/video", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "multipart/x-mixed-replace; boundary=frame");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                for (int i = 0; i < 2; i++) {
                    body.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + frame.length + "\r\n\r\n").getBytes());
                    body.write(frame);
                    body.write("\r\n".getBytes());
                }
            }
        });
        server.start();
        File grabbed = new File(tmp.getRoot(), "ip.jpg");
        main.currentPhotoPath = grabbed.getPath();
        try {
            new IpCamFrameGrabber(main, "http://127.0.0.1:" + server.getAddress().getPort() + "/video").run();
        } finally {
            server.stop(0);
        }
        CameraScreensTest.assertJpeg(grabbed);
        idleUntil(() -> dialog() != null && message().startsWith(NO_COORDS));
        assertEquals(grabbed, MainActivity.currentImage.getFile());
    }
}
