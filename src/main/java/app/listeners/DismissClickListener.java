/*
 * Stateless dialog button handler that dismisses its dialog. The single shared INSTANCE can serve
 * any number of dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
