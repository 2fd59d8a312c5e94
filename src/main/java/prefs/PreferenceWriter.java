package prefs;

import android.content.SharedPreferences;

/**
 * Writes one value and applies it asynchronously.
 */
public class PreferenceWriter {
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
