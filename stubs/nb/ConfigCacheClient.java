// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase remote config), in memory.
package nb;

public class ConfigCacheClient {
    public volatile ConfigContainer container;

    public q6.Task<ConfigContainer> put(ConfigContainer configs) {
        container = configs;
        return q6.Tasks.e(configs);
    }
}
