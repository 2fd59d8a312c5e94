/*
 * Handles the result of a network call. Only an HTTP 200 reply stores is_freeze_device as false
 * and calls Z(false) on the given preference; any other status code changes nothing.
 */
package app.listeners;

import androidx.preference.Preference;

import logging.ErrorLogger;
import network.Call;
import network.Response;
import network.ResponseCallback;
import prefs.PreferenceWriter;

public class FreezeDisableCallback implements ResponseCallback<Object> {
    public final SettingsFragment owner;
    public final Preference preference;

    public FreezeDisableCallback(SettingsFragment owner, Preference preference) {
        this.owner = owner;
        this.preference = preference;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.raw.code == 200) {
            PreferenceWriter.putBoolean(this.owner.preferences, "is_freeze_device", false);
            this.preference.Z(false);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // A failed call is only logged, so the stored flag and the preference keep their previous
        // state.
        ErrorLogger.log(t, "Settings disable fix onFailure: ");
    }
}
