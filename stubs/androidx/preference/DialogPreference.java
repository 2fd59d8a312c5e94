// Stand-in for androidx.preference.DialogPreference (AndroidX preference): a click opens the fragment's dialog for it.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class DialogPreference extends Preference {

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        if (manager != null && manager.fragment != null) {
            manager.fragment.f(this);
        }
    }
}
