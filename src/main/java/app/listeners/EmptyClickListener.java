/*
 * Stateless dialog button handler that does nothing, so a button can exist without extra action.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
