// Stand-in for androidx.preference.e_2 (AndroidX preference, obfuscated PreferenceManager outline).
package androidx.preference;

import android.content.Context;

public class e_2 {

    /** getDefaultSharedPreferencesName */
    public static String b(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
