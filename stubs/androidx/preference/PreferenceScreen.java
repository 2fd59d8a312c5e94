// Stand-in for androidx.preference.PreferenceScreen (AndroidX preference): the root of the settings list.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceScreen extends PreferenceGroup {

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
