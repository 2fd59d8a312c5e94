package api;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import hh.HttpCall;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import ru.velbetor.photowithgeotag.model.equipreg.EquipRegResp;

/**
 * Holds the one app-server client. The base URL is read from the photo.api.url system property on
 * every call; when it is unset the call fails through its callback.
 */
public final class ApiClientHolder {
    private static final ApiClientHolder INSTANCE = new ApiClientHolder();

    public final ApiService api;
    public final ApiService service;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private ApiClientHolder() {
        api = new ApiService() {
            @Override
            public hh.Call<Object> attachPurchase(String equipmentId, String purchaseToken) {
                return post("purchase/attach", Object.class, null,
                        "equipment_id", equipmentId, "purchase_token", purchaseToken);
            }

            @Override
            public hh.Call<EquipRegResp> registerEquipment(String uuid, String deviceInfo, String appVersion,
                                                          String googleAccount, int partner, Map<String, String> extra) {
                return post("equipment/register", EquipRegResp.class, extra, "uuid", uuid, "device_info", deviceInfo,
                        "app_version", appVersion, "google_account", googleAccount, "partner", String.valueOf(partner));
            }

            @Override
            public hh.Call<EquipRegResp> registerOwner(String uuid, String apiKey, String appVersion,
                                                      String googleAccount, int partner, Map<String, String> extra) {
                return post("equipment/register-owner", EquipRegResp.class, extra, "uuid", uuid, "api_key", apiKey,
                        "app_version", appVersion, "google_account", googleAccount, "partner", String.valueOf(partner));
            }

            @Override
            public hh.Call<Object> disableFix(String uuid, String apiKey) {
                return post("equipment/disable-fix", Object.class, null, "uuid", uuid, "api_key", apiKey);
            }

            @Override
            public hh.Call<Object> trackReferrer(String uuid, int siteId, boolean flag) {
                return post("referrer", Object.class, null,
                        "uuid", uuid, "site_id", String.valueOf(siteId), "flag", String.valueOf(flag));
            }

            @Override
            public hh.Call<Object> sendLink(String uuid, String link, String apiKey) {
                return post("link", Object.class, null, "uuid", uuid, "link", link, "api_key", apiKey);
            }
        };
        service = api;
    }

    public static ApiClientHolder get() {
        return INSTANCE;
    }

    public static ApiClientHolder getInstance() {
        return INSTANCE;
    }

    private <T> hh.Call<T> post(String path, Class<T> type, Map<String, String> extra, String... fields) {
        return new HttpCall<>(client, gson, type, () -> {
            String base = System.getProperty("photo.api.url");
            HttpUrl url = base == null ? null : HttpUrl.parse(base);
            if (url == null) throw new IOException("photo.api.url is not set");
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
            if (extra != null) for (Map.Entry<String, String> e : extra.entrySet()) form.add(e.getKey(), e.getValue());
            return new Request.Builder().url(url.newBuilder().addPathSegments(path).build()).post(form.build()).build();
        });
    }
}
