package app.core;

import android.util.Log;

/**
 * Debug log of a value through its toString().
 */
public class DebugLog {
    public static void log(Object value) {
        Log.d("DebugLog", String.valueOf(value));
    }
}
