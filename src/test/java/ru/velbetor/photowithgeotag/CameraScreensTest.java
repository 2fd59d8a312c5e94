package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.listeners.OrientationTracker;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private File out;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        out = new File(tmp.getRoot(), "shot.jpg");
    }

    private void addCamera(String id, int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(c)).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera(id, c);
    }

    private <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("output_path", out.getPath())).setup().get();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
        return bytes.toByteArray();
    }

    static void assertJpeg(File file) throws Exception {
        assertNotNull(ImageIO.read(file));
        byte[] head = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
    }

    private void assertPhotoResult(Activity activity, int orientation) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(orientation, shadow.getResultIntent().getIntExtra("orientation", -1));
        assertJpeg(out);
    }

    @Test
    public void cameraXTimedCaptureReturnsPhotoWithOrientation() throws Exception {
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("camera_timer_value", 1).commit();
        CameraXActivity activity = start(CameraXActivity.class);
        idleUntil(() -> activity.binding.captureButton.isEnabled());
        assertEquals(1, activity.lensFacing);

        new OrientationTracker(activity, activity).onOrientationChanged(100);
        activity.binding.captureButton.performClick();
        assertFalse(activity.binding.captureButton.isEnabled());
        activity.timerThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertPhotoResult(activity, 6);
    }

    @Test
    public void cameraXPrefersFrontWhenSetAndFinishesWithoutCamera() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_front_camera", true).commit();
        CameraXActivity front = start(CameraXActivity.class);
        idleUntil(() -> front.binding.captureButton.isEnabled());
        assertEquals(0, front.lensFacing);

        shadowOf(app.getSystemService(CameraManager.class)).removeCamera("0");
        shadowOf(app.getSystemService(CameraManager.class)).removeCamera("1");
        CameraXActivity none = start(CameraXActivity.class);
        idleUntil(none::isFinishing);
        assertFalse(none.binding.captureButton.isEnabled());
        assertFalse(out.exists());
    }

    @Test
    public void camera2ShutterReturnsPhoto() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        Camera2Activity activity = start(Camera2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.shutterButton).performClick();
        assertPhotoResult(activity, 0);
    }

    @Test
    public void ipCameraGrabsFrameFromUrlAndRejectsBadUrl() throws Exception {
        byte[] image = jpeg();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/shot.jpg", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ip_camera1_url_pref", "http://127.0.0.1:" + server.getAddress().getPort() + "/shot.jpg").commit();
            IPCameraActivity activity = start(IPCameraActivity.class);
            idleUntil(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertJpeg(out);
        } finally {
            server.stop(0);
        }

        out.delete();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ip_camera1_url_pref", "no camera here").commit();
        IPCameraActivity bad = start(IPCameraActivity.class);
        idleUntil(bad::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bad).getResultCode());
        assertEquals("Невалидный url для IP камеры", ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
    }
}
