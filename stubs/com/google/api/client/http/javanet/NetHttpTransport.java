// Stand-in for google-http-client's NetHttpTransport, backed by okhttp.
package com.google.api.client.http.javanet;

import okhttp3.OkHttpClient;

public class NetHttpTransport {
    public final OkHttpClient client = new OkHttpClient();
}
