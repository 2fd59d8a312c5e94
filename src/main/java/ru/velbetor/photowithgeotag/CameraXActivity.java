package ru.velbetor.photowithgeotag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.preference.PreferenceManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.listeners.CameraInitTask;
import app.listeners.CameraTimerClickListener;
import app.listeners.CameraTimerMenuListener;
import app.listeners.OrientationTracker;
import app.listeners.PopupMenuClickListener;
import app.listeners.ScaleTypeToggleListener;
import device.StillCamera;

/**
 * In-app camera. Gets the target file as extra "output_path" and returns RESULT_OK with the EXIF
 * orientation code (0/3/6/8) as extra "orientation".
 */
public class CameraXActivity extends f.AppCompatActivity {
    public SharedPreferences preferences;
    public Binding binding;
    public Future<?> cameraProviderFuture;
    public Object cameraProvider;
    public int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    public volatile int countdown;
    public Thread timerThread;
    public volatile int exifOrientation;

    private CameraManager cameraManager;
    private CameraDevice camera;
    private OrientationTracker orientationTracker;
    private String outputPath;

    public static final class Binding {
        public PreviewView previewView;
        public Button captureButton;
        public TextView countdownText;
        public TextView timerLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_x);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        outputPath = getIntent().getStringExtra("output_path");
        binding = new Binding();
        binding.previewView = findViewById(R.id.previewView);
        binding.captureButton = findViewById(R.id.captureButton);
        binding.countdownText = findViewById(R.id.countdownText);
        binding.timerLabel = findViewById(R.id.timerLabel);

        binding.previewView.setScaleType(preferences.getInt("scale_type_pref", 0) == 0 ? PreviewView.ScaleType.FILL_CENTER : PreviewView.ScaleType.FIT_CENTER);
        binding.previewView.setOnClickListener(new ScaleTypeToggleListener(this, 0));
        binding.captureButton.setOnClickListener(new CameraTimerClickListener(this));
        int timer = preferences.getInt("camera_timer_value", 0);
        binding.timerLabel.setText(timer > 0 ? "Таймер\n" + timer + " секунд" : "Таймер\nоткл.");
        PopupMenu popup = new PopupMenu(this, binding.timerLabel);
        popup.inflate(R.menu.camera_timer_menu);
        popup.setOnMenuItemClickListener(new CameraTimerMenuListener(this));
        binding.timerLabel.setOnClickListener(new PopupMenuClickListener(popup));
        orientationTracker = new OrientationTracker(this, this);
        cameraManager = getSystemService(CameraManager.class);

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCameraProvider();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCameraProvider();
        } else {
            finish();
        }
    }

    private void startCameraProvider() {
        FutureTask<String[]> future = new FutureTask<String[]>(cameraManager::getCameraIdList) {
            @Override
            protected void done() {
                runOnUiThread(new CameraInitTask(CameraXActivity.this, 0));
            }
        };
        cameraProviderFuture = future;
        new Thread(future).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationTracker.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationTracker.disable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.close();
        }
    }

    public boolean hasBackCamera() throws CameraAccessException {
        return cameraId(cameraManager, (String[]) cameraProvider, CameraCharacteristics.LENS_FACING_BACK) != null;
    }

    public boolean hasFrontCamera() throws CameraAccessException {
        return cameraId(cameraManager, (String[]) cameraProvider, CameraCharacteristics.LENS_FACING_FRONT) != null;
    }

    /** The shutter stays off until the chosen camera is open. */
    public void updateCameraUi() {
        binding.countdownText.setVisibility(View.GONE);
        binding.captureButton.setEnabled(false);
    }

    public void bindCamera() throws CameraAccessException {
        String id = cameraId(cameraManager, (String[]) cameraProvider, lensFacing);
        if (id == null) {
            return;
        }
        cameraManager.openCamera(id, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice device) {
                camera = device;
                binding.captureButton.setEnabled(true);
            }

            @Override
            public void onDisconnected(CameraDevice device) {
                device.close();
            }

            @Override
            public void onError(CameraDevice device, int error) {
                device.close();
                finish();
            }
        }, null);
    }

    public void takePhoto() {
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            out.write(StillCamera.capture(camera));
        } catch (IOException e) {
            sh.Timber.c(e, "takePhoto: ");
            runOnUiThread(() -> binding.captureButton.setEnabled(true));
            return;
        }
        playShutter(this, preferences);
        setResult(RESULT_OK, new Intent().putExtra("orientation", exifOrientation));
        runOnUiThread(this::finish);
    }

    static String cameraId(CameraManager manager, String[] ids, int facing) throws CameraAccessException {
        for (String id : ids) {
            Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lens != null && lens == facing) {
                return id;
            }
        }
        return null;
    }

    static void playShutter(Activity activity, SharedPreferences preferences) {
        String sound = preferences.getString("shutter_ringtone_pref", "");
        // The settings store the picker's silent entry as "silent".
        if (sound.equals("silent")) {
            return;
        }
        MediaPlayer player = sound.isEmpty() ? MediaPlayer.create(activity, R.raw.shutter) : MediaPlayer.create(activity, Uri.parse(sound));
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
