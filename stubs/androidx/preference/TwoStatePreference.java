// Stand-in for androidx.preference.TwoStatePreference (AndroidX preference): an on/off entry stored as a boolean.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class TwoStatePreference extends Preference {
    /** checked */
    public boolean b0;

    public TwoStatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attach(PreferenceManager preferenceManager) {
        super.attach(preferenceManager);
        b0 = store().getBoolean(z, Boolean.parseBoolean(defaultValue));
    }

    /** setChecked: stores the value. */
    public void c0(boolean checked) {
        b0 = checked;
        store().edit().putBoolean(z, checked).apply();
        A();
    }

    @Override
    protected void onClick() {
        if (callChangeListener(!b0)) {
            c0(!b0);
        }
    }

    @Override
    protected View createWidget(Context context) {
        Switch toggle = new Switch(context);
        toggle.setClickable(false);
        toggle.setFocusable(false);
        return toggle;
    }

    @Override
    public void A() {
        super.A();
        if (widget != null) {
            ((Switch) widget).setChecked(b0);
        }
    }
}
