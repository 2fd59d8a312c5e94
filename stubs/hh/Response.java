// Stand-in for Retrofit's Response (obfuscated package): a is the raw response (q = HTTP status), b the body parsed for 2xx, else null.
package hh;

public class Response<T> {
    public final Raw a;
    public final T b;

    public Response(int code, T body) {
        a = new Raw(code);
        b = body;
    }

    public static class Raw {
        public final int q;

        Raw(int code) {
            q = code;
        }
    }
}
