// Stand-in for Retrofit's OkHttpCall: runs one okhttp request, parses a 2xx body with Gson and calls back on the main looper.
package hh;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpCall<T> implements Call<T> {
    public interface RequestSource {
        Request get() throws IOException;
    }

    final OkHttpClient client;
    final Gson gson;
    final Class<T> type;
    final RequestSource source;

    public HttpCall(OkHttpClient client, Gson gson, Class<T> type, RequestSource source) {
        this.client = client;
        this.gson = gson;
        this.type = type;
        this.source = source;
    }

    @Override
    public void e0(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = source.get();
        } catch (IOException | RuntimeException e) {
            main.post(() -> callback.b(this, e));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                main.post(() -> callback.b(HttpCall.this, e));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                T body = null;
                try (response) {
                    if (response.isSuccessful()) body = gson.fromJson(response.body().string(), type);
                } catch (IOException | RuntimeException e) {
                    main.post(() -> callback.b(HttpCall.this, e));
                    return;
                }
                Response<T> result = new Response<>(response.code(), body);
                main.post(() -> callback.a(HttpCall.this, result));
            }
        });
    }
}
