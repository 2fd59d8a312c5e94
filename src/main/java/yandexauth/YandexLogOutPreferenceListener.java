package yandexauth;

import androidx.preference.Preference;

import app.listeners.SettingsFragment;

/**
 * Forgets the Yandex token and user, turns the Yandex upload off and hides this entry.
 */
public final class YandexLogOutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public YandexLogOutPreferenceListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        fragment.preferences.edit()
                .putBoolean("is_yandex_auth", false)
                .putString("yandex_jwt", "")
                .putString("yandex_user", "")
                .putBoolean("send_to_yandex_drive_pref", false)
                .apply();
        fragment.yandexDrivePref.c0(false);
        preference.Z(false);
        return true;
    }
}
