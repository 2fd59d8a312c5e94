/*
 * Cancel handler that dismisses the dialog it receives. The two shared instances, primary with
 * kind 0 and secondary with kind 1, differ only in kind, because both switch branches perform the
 * same dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public static final DismissOnCancelListener primary;
    public static final DismissOnCancelListener secondary;
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int kind;

    static {
        primary = new DismissOnCancelListener(0);
        secondary = new DismissOnCancelListener(1);
    }

    public DismissOnCancelListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
