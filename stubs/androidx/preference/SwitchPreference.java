// Stand-in for androidx.preference.SwitchPreference (AndroidX preference).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchPreference extends TwoStatePreference {

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
