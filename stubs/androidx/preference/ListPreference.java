// Stand-in for androidx.preference.ListPreference (AndroidX preference): one value chosen from android:entryValues, stored as a String.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends DialogPreference {
    /** value */
    public String j0;
    CharSequence[] entries;
    CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = array(context, attrs, "entries");
        entryValues = array(context, attrs, "entryValues");
    }

    static CharSequence[] array(Context context, AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getResources().getTextArray(id) : new CharSequence[0];
    }

    @Override
    protected void attach(PreferenceManager preferenceManager) {
        super.attach(preferenceManager);
        j0 = store().getString(z, defaultValue);
    }

    int indexOfValue() {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(j0)) {
                return i;
            }
        }
        return -1;
    }

    void setValue(String value) {
        j0 = value;
        store().edit().putString(z, value).apply();
        A();
    }

    /** Shows the entry text of the current value. */
    public static final class SimpleSummaryProvider implements Preference.f_2 {
        static final SimpleSummaryProvider INSTANCE = new SimpleSummaryProvider();

        public static SimpleSummaryProvider getInstance() {
            return INSTANCE;
        }

        @Override
        public CharSequence provideSummary(Preference preference) {
            ListPreference list = (ListPreference) preference;
            int index = list.indexOfValue();
            return index >= 0 && index < list.entries.length ? list.entries[index] : null;
        }
    }
}
