/*
 * Dialog button handler that passes the main activity's current selection to applySelection. The
 * field is read when the button is clicked, not when the listener is built.
 */
package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

public final class ApplySelectionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ApplySelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.applySelection(this.activity.selection);
    }
}
