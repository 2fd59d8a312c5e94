/*
 * Runnable that picks one of two UI actions by kind. Kind 0 refreshes the main screen, and any
 * other kind shows a long toast saying the photo was saved on the device.
 */
package app.listeners;

import android.widget.Toast;

import app.base.ActivityHolder;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The holder is stored untyped and cast in run, so the kind must match the activity. Kind 0
     * needs a MainActivity and any other kind a PhotoViewerActivity, or the cast throws
     * ClassCastException.
     */
    public DispatchRunnable2(ActivityHolder activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.refreshDisplay();
                return;
            default:
                PhotoViewerActivity viewerActivity = (PhotoViewerActivity) this.target;
                Toast.makeText(viewerActivity.getApplicationContext(), "Фото сохранено на устройстве", Toast.LENGTH_LONG).show();
        }
    }
}
