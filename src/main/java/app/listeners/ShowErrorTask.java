/*
 * Runnable that shows one of two fixed messages for the given MainActivity. Mode 0 passes the
 * activity's content root, the text and 0 to Snackbar.j and calls l() on the result; any other
 * mode shows a short Toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import ru.velbetor.photowithgeotag.MainActivity;

public final class ShowErrorTask implements Runnable {
    public final MainActivity activity;
    public final int mode;

    /**
     * The mode is final, so each instance shows the same message every time it runs.
     */
    public ShowErrorTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 reports a failed Yandex sign-in, any other mode an invalid IP camera URL.
        switch (this.mode) {
            case 0:
                Snackbar.j(this.activity.findViewById(android.R.id.content), "\u041a \u0441\u043e\u0436\u0430\u043b\u0435\u043d\u0438\u044e, \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u043f\u0440\u0438 \u043f\u043e\u043c\u043e\u0449\u0438 \u0412\u0430\u0448\u0435\u0433\u043e Yandex \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430", 0).l();
                return;
            default:
                // The Toast uses the application context, not the activity itself.
                Toast.makeText(this.activity.getApplicationContext(), "\u041d\u0435\u0432\u0430\u043b\u0438\u0434\u043d\u044b\u0439 url \u0434\u043b\u044f IP \u043a\u0430\u043c\u0435\u0440\u044b", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
