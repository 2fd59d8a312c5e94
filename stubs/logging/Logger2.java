// Stand-in for CameraX Logger.
package logging;

import android.util.Log;

public final class Logger2 {

    public static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
