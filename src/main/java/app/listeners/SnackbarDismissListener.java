/*
 * View click handler that calls b(3) on the Snackbar given at construction; it holds no other
 * state.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.b(3);
    }
}
