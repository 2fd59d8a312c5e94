package ru.velbetor.photowithgeotag;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.io.FileOutputStream;
import java.io.IOException;

import app.listeners.ViewActionListener;
import device.StillCamera;

/**
 * Camera screen on the framework's camera path, with the same extras as CameraXActivity.
 */
public class Camera2Activity extends f.AppCompatActivity {
    private SharedPreferences preferences;
    private CameraDevice camera;
    private View shutter;
    private String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        outputPath = getIntent().getStringExtra("output_path");
        shutter = findViewById(R.id.shutterButton);
        shutter.setOnClickListener(new ViewActionListener(this, 0));
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.close();
        }
    }

    private void openCamera() {
        CameraManager manager = getSystemService(CameraManager.class);
        try {
            String[] ids = manager.getCameraIdList();
            int first = preferences.getBoolean("is_front_camera", false) ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            String id = CameraXActivity.cameraId(manager, ids, first);
            if (id == null) {
                id = CameraXActivity.cameraId(manager, ids, 1 - first);
            }
            if (id == null) {
                finish();
                return;
            }
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    shutter.setEnabled(true);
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
        } catch (CameraAccessException e) {
            sh.Timber.c(e, "Camera2 open: ");
            finish();
        }
    }

    public void takePicture() {
        shutter.setEnabled(false);
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            out.write(StillCamera.capture(camera));
        } catch (IOException e) {
            sh.Timber.c(e, "takePicture: ");
            shutter.setEnabled(true);
            return;
        }
        CameraXActivity.playShutter(this, preferences);
        // Display rotation 0/90/180/270 as the EXIF code OrientationTracker gives for the same pose.
        int orientation = new int[]{0, 8, 3, 6}[getWindowManager().getDefaultDisplay().getRotation()];
        setResult(RESULT_OK, new Intent().putExtra("orientation", orientation));
        finish();
    }
}
