/*
 * Runnable with two actions on the given MainActivity, chosen by the mode fixed at construction.
 * Mode 0 passes the activity's content root, a fixed message and 0 to Snackbar.j and calls l() on
 * the result. Every other mode makes the progress view visible and sets a fixed progress text.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import ru.velbetor.photowithgeotag.MainActivity;

public final class CompressingStateUpdater implements Runnable {
    public final MainActivity activity;
    public final int mode;

    /**
     * The mode is final, so one instance performs the same action each time it is posted.
     */
    public CompressingStateUpdater(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Snackbar.j(this.activity.findViewById(android.R.id.content), "\u041a \u0441\u043e\u0436\u0430\u043b\u0435\u043d\u0438\u044e, \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u043f\u0440\u0438 \u043f\u043e\u043c\u043e\u0449\u0438 \u0412\u0430\u0448\u0435\u0433\u043e Yandex \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430", 0).l();
                return;
            default:
                // Views may only be changed on the UI thread, so this runnable must be posted
                // there.
                this.activity.progressView.setVisibility(View.VISIBLE);
                this.activity.progressText.setText("\u041a\u043e\u043c\u043f\u0440\u0435\u0441\u0441\u0438\u044f \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f...");
                return;
        }
    }
}
