package app.listeners;

import android.widget.Toast;

import app.base.ActivityHolder;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

/**
 * kind picks both the action and the target's type. 0 expects a MainActivity to refresh, and any
 * other value expects a PhotoViewerActivity. A mismatch throws ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(ActivityHolder activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                String str = MainActivity.TAG;
                activity.refreshDisplay();
                return;
            default:
                PhotoViewerActivity activity2 = (PhotoViewerActivity) this.target;
                int i = PhotoViewerActivity.REQUEST_CODE;
                Toast.makeText(activity2.getApplicationContext(), "Фото сохранено на устройстве", Toast.LENGTH_LONG).show();
        }
    }
}
