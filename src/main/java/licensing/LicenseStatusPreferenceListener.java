package licensing;

import android.os.Bundle;

import androidx.preference.Preference;

import app.listeners.SettingsFragment;
import ui.subscription.SubscriptionDialog;

/**
 * Opens the subscription dialog from the licence status entry; SettingsActivity takes its answers.
 */
public final class LicenseStatusPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public LicenseStatusPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        SubscriptionDialog dialog = new SubscriptionDialog();
        Bundle args = new Bundle();
        args.putBoolean("for_photo", false);
        dialog.r0(args);
        dialog.B0(fragment.F, "subscription");
        return true;
    }
}
