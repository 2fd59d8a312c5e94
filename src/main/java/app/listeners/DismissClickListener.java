package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

/**
 * Shared button handler that closes the dialog it belongs to; use INSTANCE.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = MainActivity.TAG;
        dialogInterface.dismiss();
    }
}
