/*
 * Works the same way as CancelDialogListener: one shared stateless instance whose click cancels
 * the dialog for any button, so an attached cancel listener also fires.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogOnClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogOnClickListener INSTANCE = new CancelDialogOnClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
