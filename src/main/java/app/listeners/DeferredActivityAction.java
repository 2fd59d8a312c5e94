/*
 * Runnable posted to the UI thread that does one of two things, chosen by kind. FrameCaptureTask
 * posts kind 0 when the IP camera URL is rejected.
 */
package app.listeners;

import android.widget.Toast;

import appcompat.CompatActivity;
import ru.velbetor.photowithgeotag.IPCameraActivity;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class DeferredActivityAction implements Runnable {
    /**
     * 0 shows a toast on an IPCameraActivity; any other value saves the viewer's photo. The
     * activity must be the matching subclass, or the cast in run throws ClassCastException.
     */
    public final int kind;
    public final Object activity;

    public DeferredActivityAction(CompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                IPCameraActivity cameraActivity = (IPCameraActivity) this.activity;
                Toast.makeText(cameraActivity, "Невалидный url для IP камеры", Toast.LENGTH_LONG).show();
                return;
            default:
                PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) this.activity;
                // Reads photoInfo, the file path and enteredText when run executes, so the save
                // uses the text last entered before this ran.
                MainActivity.savePhoto(photoViewerActivity, photoViewerActivity.photoInfo, photoViewerActivity.photoFile.getAbsolutePath(), photoViewerActivity.enteredText);
                return;
        }
    }
}
