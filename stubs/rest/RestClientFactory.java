// Stand-in for the Yandex Disk REST SDK's Retrofit client factory: builds the okhttp-backed YandexApi on photo.yandex.url,
// ignoring the base URL it is given.
package rest;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RestClientFactory {
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Gson GSON = new Gson();

    public static <T> T create(Class<T> api, String baseUrl) {
        YandexApi yandexApi = (token, flag, folder) -> new hh.HttpCall<>(CLIENT, GSON, Object.class, () -> new Request.Builder()
                .url(lc.RestClient.url("v1/disk/resources").addQueryParameter("path", folder).build())
                .header("Authorization", "OAuth " + token)
                .put(RequestBody.create(new byte[0]))
                .build());
        return api.cast(yandexApi);
    }
}
