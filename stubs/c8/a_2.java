// Stand-in for google-http-client's JSON factory (obfuscated), backed by Gson.
package c8;

import com.google.gson.Gson;

public class a_2 {
    public final Gson gson = new Gson();
}
