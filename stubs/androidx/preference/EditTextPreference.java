// Stand-in for androidx.preference.EditTextPreference (AndroidX preference): a text value stored as a String.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextPreference extends DialogPreference {
    String text;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attach(PreferenceManager preferenceManager) {
        super.attach(preferenceManager);
        text = store().getString(z, defaultValue);
    }

    void setText(String value) {
        text = value;
        store().edit().putString(z, value).apply();
        A();
    }

    /** Shows the current text. */
    public static final class SimpleSummaryProvider implements Preference.f_2 {
        static final SimpleSummaryProvider INSTANCE = new SimpleSummaryProvider();

        public static SimpleSummaryProvider getInstance() {
            return INSTANCE;
        }

        @Override
        public CharSequence provideSummary(Preference preference) {
            return ((EditTextPreference) preference).text;
        }
    }
}
