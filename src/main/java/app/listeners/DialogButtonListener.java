/*
 * Shared dialog button handlers chosen by kind: DISMISS closes the dialog, and NO_ACTION does
 * nothing in its own click code.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public static final DialogButtonListener DISMISS = new DialogButtonListener(0);
    public static final DialogButtonListener NO_ACTION = new DialogButtonListener(1);
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any kind other than 0, including 1, goes to the default branch and does nothing.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
