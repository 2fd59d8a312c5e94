package cameraui;

import android.view.View;

import ru.velbetor.photowithgeotag.CameraXActivity;

/**
 * kind 2: hides the countdown before the shot.
 */
public final class CameraUiTask implements Runnable {
    public final CameraXActivity activity;
    public final int kind;

    public CameraUiTask(CameraXActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2)
            activity.binding.countdownText.setVisibility(View.GONE);
    }
}
