// Stand-in for the Yandex Disk REST SDK's okhttp client options (obfuscated package): holds the values lc.RestClient builds its OkHttpClient from.
package ac;

import java.util.concurrent.TimeUnit;

public class RestClientOptions {
    public long connectTimeoutMillis = 10000L;
    public long readTimeoutMillis = 10000L;
    public int K = 10000;
    public boolean F;
    public boolean G;

    public RestClientOptions a(long timeout, TimeUnit unit) {
        connectTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public RestClientOptions b(long timeout, TimeUnit unit) {
        readTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
