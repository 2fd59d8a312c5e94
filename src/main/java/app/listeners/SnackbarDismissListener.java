package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Holds one Snackbar; every click acts on that same instance.
 */
public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar2) {
        this.snackbar = snackbar2;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.b(3);
    }
}
