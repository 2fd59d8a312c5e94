package googleauth;

import androidx.preference.Preference;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import app.listeners.ResetPreferenceListener;
import app.listeners.SettingsFragment;
import prefs.PreferenceWriter;

/**
 * Signs out of Google; when done, ResetPreferenceListener turns the Drive switch off and hides
 * this entry.
 */
public final class GoogleLogOutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public GoogleLogOutPreferenceListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        GoogleSignIn.signOut(fragment.m0()).c(new ResetPreferenceListener(fragment, preference));
        PreferenceWriter.putString(fragment.preferences, "user_email", "");
        return true;
    }
}
