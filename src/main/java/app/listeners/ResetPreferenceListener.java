/*
 * Completion handler for a q6 task that ignores the task result. When the fragment's
 * switchPreference exists, it calls c0(false) on it and Z(false) on the stored preference.
 */
package app.listeners;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import q6.OnCompleteListener;
import q6.TaskResult;

public final class ResetPreferenceListener implements OnCompleteListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public ResetPreferenceListener(final SettingsFragment fragment, final Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void e(final TaskResult task) {
        final TwoStatePreference switchPreference = this.fragment.switchPreference;
        // When switchPreference is null, nothing runs, including the call on the stored
        // preference.
        if (switchPreference != null) {
            switchPreference.c0(false);
            this.preference.Z(false);
        }
    }
}
