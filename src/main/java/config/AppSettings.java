package config;

import mb.FirebaseRemoteConfig;

/**
 * Reads remote-config values for the subscription dialog and the settings screen.
 */
public class AppSettings {
    public static AppSettings instance;
    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public static synchronized AppSettings getInstance() {
        if (instance == null)
            instance = new AppSettings();
        return instance;
    }

    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    public Object getValue(String key) {
        return remoteConfig.getString(key);
    }
}
