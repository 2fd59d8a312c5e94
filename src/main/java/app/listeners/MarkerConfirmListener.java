/*
 * Positive-button handler for the dialog built by CoordsDialogTask. If the point exists, it writes
 * the randomized latitude and longitude into the static MainActivity.selectedLocation and calls
 * applySelectedLocation(); without a point the click does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.model.coords.CoordsOfPto;

public final class MarkerConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final CoordsOfPto pto;

    public MarkerConfirmListener(MainActivity mainActivity, CoordsOfPto pto) {
        this.activity = mainActivity;
        this.pto = pto;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.pto.isExist()) {
            // selectedLocation must be non-null at this point, or this line throws
            // NullPointerException.
            MainActivity.selectedLocation.setLatitude(this.pto.getPtoLatRand());
            MainActivity.selectedLocation.setLongitude(this.pto.getPtoLongRand());
            this.activity.applySelectedLocation();
        }
    }
}
