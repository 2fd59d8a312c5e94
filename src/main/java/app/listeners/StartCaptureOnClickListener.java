/*
 * Dialog button handler that calls the main activity's startCapture for whichever button it is
 * attached to. It ignores the which argument, so one instance can serve more than one button.
 */
package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

public final class StartCaptureOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StartCaptureOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.startCapture();
    }
}
