// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: there is no server to fetch from, so every
// value comes from the defaults the app puts into defaultConfigsCache.
package mb;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import nb.ConfigCacheClient;
import nb.ConfigContainer;
import o8.FirebaseApp;

public class FirebaseRemoteConfig {
    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private static FirebaseRemoteConfig instance;

    public final FirebaseApp app;
    public final Context context;
    public final Executor executor = EXECUTOR;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public volatile FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.context = app.context;
    }

    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // taken outside the lock: the host may hold its own lock while starting the app
        synchronized (FirebaseRemoteConfig.class) {
            if (instance == null || instance.app != app) {
                instance = new FirebaseRemoteConfig(app);
            }
            return instance;
        }
    }

    private String value(String key) {
        ConfigContainer defaults = defaultConfigsCache.container;
        return defaults != null && defaults.configs.has(key) ? defaults.configs.optString(key) : null;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean a(String key) {
        return getBoolean(key);
    }

    public long c(String key) {
        return getLong(key);
    }
}
