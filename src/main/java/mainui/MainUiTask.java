package mainui;

import android.location.Location;

import app.listeners.CoordsDialogTask;
import ru.velbetor.photowithgeotag.MainActivity;

/**
 * kind 1, after the location search timed out: offers the coordinates choice again for the
 * waiting photo, or re-enables the photo button.
 */
public final class MainUiTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainUiTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // MarkerConfirmListener writes into selectedLocation, which the timeout cleared.
            MainActivity.selectedLocation = new Location("gps");
            if (MainActivity.currentImage != null)
                new CoordsDialogTask(activity, 0).run();
            else
                activity.binding.photoButton.setEnabled(true);
        }
    }
}
