/*
 * Callback for registering an owner by API key. An HTTP 401 reply sets the stored license status
 * to an invalid-key message and falls back to registering with device information under the same
 * key. Any other reply that has a body saves its data and balance with the flag true, where
 * EquipRegCallback passes false.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.SettingsActivity;
import ru.velbetor.photowithgeotag.model.Data;
import ru.velbetor.photowithgeotag.model.equipreg.EquipRegResp;
import app.logging.ErrorLogger;
import app.net.Call;
import app.net.Response;
import app.net.ResponseCallback;
import app.store.LicenseStatusStore;

public class RegisterOwnerCallback implements ResponseCallback<EquipRegResp> {
    public final String apiKey;
    public final SettingsActivity settingsActivity;

    public RegisterOwnerCallback(SettingsActivity activity, String apiKey) {
        settingsActivity = activity;
        this.apiKey = apiKey;
    }

    @Override
    public void onResponse(Call<EquipRegResp> call, Response<EquipRegResp> response) {
        // The status code is checked before the body, so a 401 reply takes the fallback whatever
        // its body holds.
        if (response.raw.code == 401) {
            LicenseStatusStore.putString(settingsActivity.preferences, "license_status", "API-key не валидный");
            SettingsActivity.registerWithDeviceInfo(settingsActivity, apiKey);
        } else {
            // Replies other than 401 that have no body are ignored.
            if (response.body != null) {
                try {
                    Data data = response.body.getData();
                    double balance = response.body.getBalance();
                    SettingsActivity.saveLicenseData(settingsActivity, data, true, balance);
                } catch (Exception e) {
                    ErrorLogger.log(e, "registerOwner onResponse: ");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<EquipRegResp> call, Throwable t) {
        // Transport failures get no fallback and are only logged.
        ErrorLogger.log(t, "registerOwner onFailure: ");
    }
}
