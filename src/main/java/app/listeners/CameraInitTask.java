/*
 * The mode picks the work: mode 0 finishes CameraX setup on a CameraXActivity, and any other mode
 * calls retry() on a MainActivity. Setup takes the provider from the activity's future, chooses
 * the lens, then calls updateCameraUi and then bindCamera. Any Exception thrown during setup is
 * passed to sh.Timber.c, and the remaining setup steps are skipped.
 */
package app.listeners;

import android.hardware.camera2.CameraCharacteristics;

import java.util.concurrent.ExecutionException;

import ru.velbetor.photowithgeotag.CameraXActivity;
import ru.velbetor.photowithgeotag.MainActivity;

public final class CameraInitTask implements Runnable {
    public final Object target;
    public final int mode;

    /**
     * The target is kept as Object. Pass a CameraXActivity with mode 0 and a MainActivity with any
     * other mode, or the cast in run throws ClassCastException.
     */
    public CameraInitTask(f.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CameraXActivity cameraXActivity = (CameraXActivity) this.target;
                try {
                    cameraXActivity.cameraProvider = cameraXActivity.cameraProviderFuture.get();
                    if (cameraXActivity.hasBackCamera()) {
                        // The back camera wins when both exist.
                        cameraXActivity.lensFacing = CameraCharacteristics.LENS_FACING_BACK;
                    } else if (cameraXActivity.hasFrontCamera()) {
                        cameraXActivity.lensFacing = CameraCharacteristics.LENS_FACING_FRONT;
                    } else {
                        cameraXActivity.finish();
                    }
                    // The saved choice overrides detection, so the front lens is used even when a
                    // back camera exists.
                    if (cameraXActivity.preferences.getBoolean("is_front_camera", false)) {
                        cameraXActivity.lensFacing = CameraCharacteristics.LENS_FACING_FRONT;
                    }
                    cameraXActivity.updateCameraUi();
                    cameraXActivity.bindCamera();
                } catch (ExecutionException | InterruptedException e) {
                    sh.Timber.c(e, "CameraX onCreate: ");
                } catch (Exception e2) {
                    sh.Timber.c(e2, "CameraX onCreate: ");
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.retry();
                return;
        }
    }
}
