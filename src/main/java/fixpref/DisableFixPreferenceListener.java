package fixpref;

import androidx.preference.Preference;

import api.ApiClientHolder;
import app.ftp.DeviceUuid;
import app.listeners.FreezeDisableCallback;
import app.listeners.SettingsFragment;

/**
 * Asks the server to drop this device's fixed location; FreezeDisableCallback handles the reply.
 */
public final class DisableFixPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public DisableFixPreferenceListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        new DeviceUuid(fragment.m0());
        String uuid = String.valueOf(DeviceUuid.deviceId);
        ApiClientHolder.getInstance().service.disableFix(uuid, fragment.apiKey)
                .e0(new FreezeDisableCallback(fragment, preference));
        return true;
    }
}
