/*
 * Stateless dialog button handler that takes no action of its own, so the single INSTANCE can back
 * any number of buttons.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Intentionally does nothing.
    }
}
