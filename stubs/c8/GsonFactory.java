// Stand-in for google-http-client's JSON factory (obfuscated package), backed by Gson.
package c8;

import com.google.gson.Gson;

public class GsonFactory {
    public final Gson gson = new Gson();
}
