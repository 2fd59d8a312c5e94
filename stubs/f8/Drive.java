// Stand-in for the Google Drive API client's Drive (obfuscated package): Drive-v3-style REST over okhttp to photo.drive.url.
package f8;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Drive {
    final OkHttpClient client;
    final Gson gson;
    final GoogleAccountCredential credential;

    public Drive(NetHttpTransport transport, c8.GsonFactory jsonFactory, GoogleAccountCredential credential) {
        this.client = transport.client;
        this.gson = jsonFactory.gson;
        this.credential = credential;
    }

    protected HttpUrl.Builder url(String path) throws IOException {
        String base = System.getProperty("photo.drive.url");
        HttpUrl url = base == null ? null : HttpUrl.parse(base);
        if (url == null) throw new IOException("photo.drive.url is not set");
        return url.newBuilder().addPathSegments(path);
    }

    protected RequestBody json(Object o) {
        return RequestBody.create(gson.toJson(o), MediaType.get("application/json; charset=UTF-8"));
    }

    protected <T> T execute(HttpUrl url, RequestBody body, Class<T> type) throws IOException {
        Request.Builder request = new Request.Builder().url(url).header("Authorization", "Bearer " + credential.getToken());
        if (body != null) request.post(body);
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + text);
            return gson.fromJson(text, type);
        }
    }

    public class b_2 {
        public class b_3 {
            String q;

            public b_3 n(String q) {
                this.q = q;
                return this;
            }

            public g8.FileList f() throws IOException {
                HttpUrl.Builder url = url("drive/v3/files");
                if (q != null) url.addQueryParameter("q", q);
                return execute(url.build(), null, g8.FileList.class);
            }
        }
    }

    public class c_2 {
        public class a_3 {
            final String fileId;
            final g8.Permission permission;
            String fields;

            public a_3(String fileId, g8.Permission permission) {
                this.fileId = fileId;
                this.permission = permission;
            }

            public a_3 m(String fields) {
                this.fields = fields;
                return this;
            }

            public g8.Permission f() throws IOException {
                HttpUrl.Builder url = url("drive/v3/files").addPathSegment(fileId).addPathSegment("permissions");
                if (fields != null) url.addQueryParameter("fields", fields);
                return execute(url.build(), json(permission), g8.Permission.class);
            }
        }
    }
}
