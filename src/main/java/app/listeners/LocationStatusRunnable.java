/*
 * Runnable for view updates chosen by kind. Kind 0 puts a MainActivity into its searching state by
 * making locationProgress visible and setting the locationText status. Any other kind shows the
 * AlertDialog.Builder stored as the target. Both branches touch views, so the runnable must run on
 * the main thread.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import ru.velbetor.photowithgeotag.MainActivity;

public final class LocationStatusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LocationStatusRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((AlertDialog.Builder) this.target).show();
                return;
            }
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.target;
                // Shows the progress indicator while searching.
                mainActivity.locationProgress.setVisibility(View.VISIBLE);
                mainActivity.locationText.setText("Поиск местоположения...");
                return;
            }
        }
    }
}
