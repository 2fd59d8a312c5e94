// Stand-in for the Yandex Disk REST SDK's RestClient (obfuscated package), on okhttp; base URL from the system property photo.yandex.url.
package lc;

import com.google.gson.Gson;
import com.yandex.disk.rest.json.Link;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestClient {
    final OkHttpClient client;
    final String token;
    final Gson gson = new Gson();

    public RestClient(a3.Credentials credentials, ac.RestClientOptions options) {
        token = credentials.token;
        client = new OkHttpClient.Builder()
                .connectTimeout(options.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(options.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(options.K, TimeUnit.MILLISECONDS)
                .followRedirects(options.F)
                .followSslRedirects(options.G)
                .build();
    }

    public static HttpUrl.Builder url(String path) throws IOException {
        String base = System.getProperty("photo.yandex.url");
        HttpUrl url = base == null ? null : HttpUrl.parse(base);
        if (url == null) throw new IOException("photo.yandex.url is not set");
        return url.newBuilder().addPathSegments(path);
    }

    public Link a(String path, boolean overwrite) throws mc.ServerIOException, mc.WrongMethodException, IOException {
        Request request = new Request.Builder()
                .url(url("v1/disk/resources/upload").addQueryParameter("path", path)
                        .addQueryParameter("overwrite", String.valueOf(overwrite)).build())
                .header("Authorization", "OAuth " + token)
                .build();
        try (Response response = client.newCall(request).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) throw new mc.ServerIOException(response.code() + " " + text);
            Link link = gson.fromJson(text, Link.class);
            if (!"PUT".equalsIgnoreCase(link.method)) throw new mc.WrongMethodException(String.valueOf(link.method));
            return link;
        }
    }

    public void b(Link link, boolean resume, File file, ProgressListener progress) throws IOException, mc.ServerException {
        if (progress.hasCancelled()) throw new mc.ServerException("Upload cancelled");
        Request request = new Request.Builder().url(link.href).put(RequestBody.create(file, null)).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.code() != 201 && response.code() != 202)
                throw new mc.ServerIOException(response.code() + " " + response.body().string());
        }
        progress.updateProgress(file.length(), file.length());
    }
}
