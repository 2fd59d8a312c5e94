/*
 * Mode 0 builds a dialog with the gps_disabled_msg text, a negative button using the shared
 * CancelDialogListener and a positive button using a new LocationSettingsListener for the
 * activity. The dialog is shown only while the activity is not finishing. Any other mode calls
 * retry() on the activity.
 */
package app.listeners;

import android.app.AlertDialog;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public final class GpsDialogTask implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public GpsDialogTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setMessage(R.string.gps_disabled_msg).setNegativeButton("\u041d\u0435\u0442", CancelDialogListener.INSTANCE).setPositiveButton("\u0414\u0430", new LocationSettingsListener(mainActivity));
                if (!mainActivity.isFinishing()) {
                    builder.show();
                    return;
                }
                return;
            default:
                this.activity.retry();
                return;
        }
    }
}
