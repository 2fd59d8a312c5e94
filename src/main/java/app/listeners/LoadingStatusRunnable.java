/*
 * Runnable that acts by kind. Kind 0 shows the main screen's loading indicator with an
 * image-loading message. Any other kind has MainActivity display the photo held by a
 * PhotoViewerActivity, passing its date, the absolute path of its file and its latitude.
 */
package app.listeners;

import android.view.View;

import app.base.ActivityHolder;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class LoadingStatusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 needs a MainActivity holder and every other kind a PhotoViewerActivity, since run
     * casts the target to match.
     */
    public LoadingStatusRunnable(ActivityHolder activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                activity.progressText.setText("Загрузка изображения...");
                activity.progressView.setVisibility(View.VISIBLE);
                return;
            default:
                PhotoViewerActivity viewer = (PhotoViewerActivity) this.target;
                MainActivity.showPhoto(viewer, viewer.date, viewer.photoFile.getAbsolutePath(), viewer.latitude);
        }
    }
}
