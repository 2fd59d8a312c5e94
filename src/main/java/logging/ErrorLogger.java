package logging;

import sh.Timber;

/**
 * Static log calls of the app. Every record goes through Timber, so the planted trees receive it.
 */
public class ErrorLogger {
    public static void log(Throwable t, String message) {
        Timber.c(t, message);
    }

    public static void log(String message) {
        Timber.c(null, message);
    }

    public static void logError(Throwable t, String message) {
        Timber.c(t, message);
    }

    public static void logFormat(String format, Object... args) {
        Timber.c(null, format, args);
    }

    public static void info(String message) {
        Timber.c(null, message);
    }

    public static void warn(String message) {
        Timber.c(null, message);
    }

    public static void error(Throwable t, String message) {
        Timber.c(t, message);
    }
}
