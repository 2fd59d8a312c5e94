// Stand-in for a compiler-outlined preference write placed under a library package; see prefs.PreferenceWriter.
package e;

import android.content.SharedPreferences;

import prefs.PreferenceWriter;

public final class a_2 {

    public static void e(SharedPreferences preferences, String key, boolean value) {
        PreferenceWriter.putBoolean(preferences, key, value);
    }
}
