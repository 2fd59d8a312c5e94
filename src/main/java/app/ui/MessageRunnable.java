package app.ui;

import app.listeners.OpenPhotoViewerRunnable;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.model.ImageObject;
import ui.UiTask;

/**
 * Posted after savePhoto: kind 2 opens the viewer for the saved photo with the given date.
 */
public class MessageRunnable extends UiTask {
    public MessageRunnable(MainActivity activity, String date, int kind) {
        super(activity, date, kind);
    }

    @Override
    public void run() {
        if (kind == 2) {
            ImageObject image = MainActivity.currentImage;
            new OpenPhotoViewerRunnable((MainActivity) activity, image.getFile().getAbsolutePath(), text,
                    image.getLatitude(), image.getLongitude()).run();
        } else
            super.run();
    }
}
