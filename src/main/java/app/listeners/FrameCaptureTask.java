/*
 * For kind 0, this job reads one frame from the IP camera stream whose URL is stored in
 * preferences, writes it as a JPEG to the activity's outputPath, sets the activity result and
 * finishes the activity. Any other kind only shows a long toast on a PhotoViewerActivity. The
 * camera branch does blocking network and file work and reports a rejected URL back through
 * DeferredActivityAction kind 0 on the UI thread.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import appcompat.CompatActivity;
import ru.velbetor.photowithgeotag.IPCameraActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

import wseemann.media.FFmpegMediaMetadataRetriever;

public final class FrameCaptureTask implements Runnable {
    /**
     * 0 selects the camera capture branch; any other value selects the viewer toast branch.
     */
    public final int kind;
    public final Object activity;

    public FrameCaptureTask(CompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                IPCameraActivity cameraActivity = (IPCameraActivity) this.activity;
                FFmpegMediaMetadataRetriever retriever = null;
                FileOutputStream stream = null;
                try {
                    retriever = new FFmpegMediaMetadataRetriever();
                    retriever.setDataSource(PreferenceManager.getDefaultSharedPreferences(cameraActivity).getString("ip_camera1_url_pref", ""));
                    // The first frame, read without a time, is the fallback. The later frame
                    // replaces it only if it can be read, and it is only tried when the first one
                    // exists.
                    Bitmap frame = retriever.getFrameAtTime();
                    if (frame != null) {
                        // Prefer a frame taken 4 seconds into the stream when available
                        Bitmap laterFrame = retriever.getFrameAtTime(4000000L, 2);
                        if (laterFrame != null) {
                            frame = laterFrame;
                        }
                    }
                    File file = new File(cameraActivity.outputPath);
                    stream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality, so file size is given up for
                    // fidelity.
                    frame.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                    // Set only after the file has been written.
                    cameraActivity.setResult(Activity.RESULT_OK);
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException, for example from setDataSource rejecting the
                    // URL, is reported by posting the toast to the UI thread. This branch sets no
                    // result before finishing.
                    cameraActivity.runOnUiThread(new DeferredActivityAction(cameraActivity, 0));
                } catch (IOException | NullPointerException e) {
                    // Write failures end here, and so does a null frame reaching compress; the
                    // caller receives RESULT_CANCELED.
                    cameraActivity.setResult(Activity.RESULT_CANCELED);
                } finally {
                    // The retriever and the file are always released and the activity always
                    // finished, whatever the outcome.
                    if (stream != null) {
                        // On success the stream has already been closed; closing it again here is
                        // harmless, and any exception from it is ignored.
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (retriever != null) {
                        retriever.release();
                    }
                    cameraActivity.finish();
                }
                return;
            }
            default: {
                // Any kind other than 0 assumes a PhotoViewerActivity; the cast throws for any
                // other activity.
                PhotoViewerActivity viewerActivity = (PhotoViewerActivity) this.activity;
                Toast.makeText(viewerActivity.getApplicationContext(), "Фото сохранено на устройстве", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
