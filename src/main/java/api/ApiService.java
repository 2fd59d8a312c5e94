package api;

import java.util.Map;

import ru.velbetor.photowithgeotag.model.equipreg.EquipRegResp;

/**
 * Calls of the app server. Each sends a form-encoded POST; extra map entries go along as form fields.
 */
public interface ApiService {
    hh.Call<Object> attachPurchase(String equipmentId, String purchaseToken);

    hh.Call<EquipRegResp> registerEquipment(String uuid, String deviceInfo, String appVersion, String googleAccount,
                                           int partner, Map<String, String> extra);

    hh.Call<EquipRegResp> registerOwner(String uuid, String apiKey, String appVersion, String googleAccount,
                                       int partner, Map<String, String> extra);

    default hh.Call<EquipRegResp> registerOwnEquipment(String uuid, String apiKey, String appVersion,
                                                      String googleAccount, int partner, Map<String, String> extra) {
        return registerOwner(uuid, apiKey, appVersion, googleAccount, partner, extra);
    }

    hh.Call<Object> disableFix(String uuid, String apiKey);

    hh.Call<Object> trackReferrer(String uuid, int siteId, boolean flag);

    hh.Call<Object> sendLink(String uuid, String link, String apiKey);
}
