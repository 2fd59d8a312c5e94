// Stand-in for CameraX Logger.
package camera;

import android.util.Log;

public final class Logger2 {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
