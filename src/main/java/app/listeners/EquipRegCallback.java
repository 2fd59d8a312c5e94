/*
 * Network callback for an equipment registration request. When a reply has a body, its data and
 * balance go to SettingsActivity.saveLicenseData with the flag false. Transport failures are only
 * logged.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.SettingsActivity;
import ru.velbetor.photowithgeotag.model.Data;
import ru.velbetor.photowithgeotag.model.equipreg.EquipRegResp;
import app.logging.ErrorLogger;
import app.net.Call;
import app.net.Response;
import app.net.ResponseCallback;

public class EquipRegCallback implements ResponseCallback<EquipRegResp> {
    public final SettingsActivity settingsActivity;

    public EquipRegCallback(SettingsActivity activity) {
        settingsActivity = activity;
    }

    @Override
    public void onResponse(Call<EquipRegResp> call, Response<EquipRegResp> response) {
        // A reply without a body is dropped silently, with nothing saved or logged.
        if (response.body != null) {
            // Any exception from reading the body or saving the data is caught and logged, so it
            // does not escape the callback.
            try {
                Data data = response.body.getData();
                double balance = response.body.getBalance();
                SettingsActivity.saveLicenseData(settingsActivity, data, false, balance);
            } catch (Exception e) {
                ErrorLogger.log(e, "register onResponse: ");
            }

        }
    }

    @Override
    public void onFailure(Call<EquipRegResp> call, Throwable t) {
        // The log prefix sets transport failures apart from errors raised in onResponse.
        ErrorLogger.log(t, "register onFailure: ");
    }
}
