package api;

import java.util.Map;

import ru.velbetor.photowithgeotag.model.equipreg.EquipRegResp;

/**
 * Calls of the app server. Each sends a form-encoded POST; extra map entries go along as form fields.
 */
public interface ApiService {
    hh.b_2<Object> attachPurchase(String equipmentId, String purchaseToken);

    hh.b_2<EquipRegResp> registerEquipment(String uuid, String deviceInfo, String appVersion, String googleAccount,
                                           int partner, Map<String, String> extra);

    hh.b_2<EquipRegResp> registerOwner(String uuid, String apiKey, String appVersion, String googleAccount,
                                       int partner, Map<String, String> extra);

    default hh.b_2<EquipRegResp> registerOwnEquipment(String uuid, String apiKey, String appVersion,
                                                      String googleAccount, int partner, Map<String, String> extra) {
        return registerOwner(uuid, apiKey, appVersion, googleAccount, partner, extra);
    }

    hh.b_2<Object> disableFix(String uuid, String apiKey);

    hh.b_2<Object> trackReferrer(String uuid, int siteId, boolean flag);

    hh.b_2<Object> sendLink(String uuid, String link, String apiKey);
}
