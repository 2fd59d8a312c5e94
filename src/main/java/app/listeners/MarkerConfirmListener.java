package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.model.coords.CoordsOfPto;

/**
 * Dialog button that moves the selected location to the randomised copy of the stored point, not
 * to the raw coordinates.
 */
public final class MarkerConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final CoordsOfPto pto;

    public MarkerConfirmListener(MainActivity mainActivity, CoordsOfPto ptoVar) {
        this.activity = mainActivity;
        this.pto = ptoVar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        CoordsOfPto ptoVar = this.pto;
        String str = MainActivity.TAG;
        // Nothing happens when the point was never marked as existing, as after a failed parse.
        if (ptoVar.isExist()) {
            MainActivity.selectedLocation.setLatitude(ptoVar.getPtoLatRand());
            MainActivity.selectedLocation.setLongitude(ptoVar.getPtoLongRand());
            mainActivity.applySelectedLocation();
        }
    }
}
