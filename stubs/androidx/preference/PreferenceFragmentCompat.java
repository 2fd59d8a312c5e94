// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX preference): shows the preference root as a scrolling list of rows.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager i0;
    /** havePrefs */
    public boolean k0;
    /** initDone */
    public boolean l0;
    /** message 1 binds the root to the list */
    public final Handler n0 = new Handler(Looper.getMainLooper(), message -> {
        bind();
        return true;
    });
    LinearLayout list;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i0 = new PreferenceManager(this, getActivity());
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (k0) {
            bind();
        }
        l0 = true;
    }

    void bind() {
        list.removeAllViews();
        for (Preference preference : i0.h.children) {
            list.addView(preference.createView(getActivity()));
        }
    }

    /** findPreference */
    public Preference e(CharSequence key) {
        return i0 == null || i0.h == null ? null : i0.h.c0(key);
    }

    /** onDisplayPreferenceDialog: a choice list or a text field; the value is stored when the change listener allows it. */
    public void f(Preference preference) {
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(preference.title)
                .setNegativeButton(android.R.string.cancel, null);
        if (preference instanceof ListPreference) {
            ListPreference choice = (ListPreference) preference;
            builder.setSingleChoiceItems(choice.entries, choice.indexOfValue(), (dialog, which) -> {
                String value = choice.entryValues[which].toString();
                if (choice.callChangeListener(value)) {
                    choice.setValue(value);
                }
                dialog.dismiss();
            });
        } else if (preference instanceof EditTextPreference) {
            EditTextPreference edit = (EditTextPreference) preference;
            EditText input = new EditText(context);
            input.setText(edit.text);
            builder.setView(input).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                String value = input.getText().toString();
                if (edit.callChangeListener(value)) {
                    edit.setText(value);
                }
            });
        } else {
            throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: " + preference);
        }
        builder.show();
    }

    /** onPreferenceTreeClick */
    public boolean g(Preference preference) {
        return false;
    }
}
