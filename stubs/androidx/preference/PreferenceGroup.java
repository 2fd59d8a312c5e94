// Stand-in for androidx.preference.PreferenceGroup (AndroidX preference): a preference holding others.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** findPreference, searching nested groups too */
    public Preference c0(CharSequence key) {
        if (key.toString().equals(z)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).c0(key)
                    : key.toString().equals(child.z) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void K() {
        super.K();
        for (Preference child : children) {
            child.K();
        }
    }
}
