package app.listeners;

import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class ErrorReporter implements ld.ErrorConsumer {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    /**
     * Passes e, logMessage and args to sh.Timber.c, then shows text as a Toast for toastLength.
     */
    public static void showError(Exception e, String logMessage, Object[] args, MainActivity mainActivity, String text, int toastLength) {
        sh.Timber.c(e, logMessage, args);
        Toast.makeText(mainActivity.getApplicationContext(), text, toastLength).show();
    }

    /**
     * Any value other than 1 or 2 gives the four-letter string "null", not a null reference.
     */
    public static String describeMode(int mode) {
        if (mode == 1) {
            return "EXPONENTIAL";
        }
        if (mode == 2) {
            return "LINEAR";
        }
        return "null";
    }

    // The received error is not handled further.
    @Override
    public void d(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
