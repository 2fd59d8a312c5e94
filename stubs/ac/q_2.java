// Stand-in for the Yandex Disk REST SDK's okhttp client options (obfuscated): holds the values lc.e_2 builds its OkHttpClient from.
package ac;

import java.util.concurrent.TimeUnit;

public class q_2 {
    public long connectTimeoutMillis = 10000L;
    public long readTimeoutMillis = 10000L;
    public int K = 10000;
    public boolean F;
    public boolean G;

    public q_2 a(long timeout, TimeUnit unit) {
        connectTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public q_2 b(long timeout, TimeUnit unit) {
        readTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
