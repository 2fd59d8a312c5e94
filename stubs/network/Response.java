// Stand-in for Retrofit's Response under a made-up name (network): raw.code is the HTTP status, body the parsed 2xx body or null.
package network;

public class Response<T> {
    public T body;
    public Raw raw;

    public Response(int code, T body) {
        this.raw = new Raw(code);
        this.body = body;
    }

    public static class Raw {
        public int code;

        Raw(int code) {
            this.code = code;
        }
    }
}
