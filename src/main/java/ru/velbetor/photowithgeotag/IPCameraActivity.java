package ru.velbetor.photowithgeotag;

import android.os.Bundle;

import app.listeners.FrameCaptureTask;

/**
 * Grabs one frame from the IP camera (ip_camera1_url_pref) into the file named by extra
 * "output_path", showing progress meanwhile; FrameCaptureTask sets the result and finishes.
 */
public class IPCameraActivity extends f.AppCompatActivity {
    public String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_camera);
        outputPath = getIntent().getStringExtra("output_path");
        new Thread(new FrameCaptureTask(this, 0)).start();
    }
}
