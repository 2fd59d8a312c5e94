// Stand-in for a compiler-outlined preference write placed under a library package; see prefs.PreferenceWriter.
package n4;

import android.content.SharedPreferences;

import prefs.PreferenceWriter;

public final class g_2 {

    public static void a(SharedPreferences preferences, String key, String value) {
        PreferenceWriter.putString(preferences, key, value);
    }
}
