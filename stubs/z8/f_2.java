// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (obfuscated name): records custom keys.
package z8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import o8.FirebaseApp;

public class f_2 {
    private static f_2 instance;

    public final FirebaseApp app;
    public final CustomKeys a = new CustomKeys();

    f_2(FirebaseApp app) {
        this.app = app;
    }

    public static f_2 a() {
        FirebaseApp app = FirebaseApp.getInstance();
        // taken outside the lock: the host may hold its own lock while starting the app
        synchronized (f_2.class) {
            if (instance == null || instance.app != app) {
                instance = new f_2(app);
            }
            return instance;
        }
    }

    public static class CustomKeys {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        /** setCustomKey */
        public void c(String key, String value) {
            values.put(key, value);
        }
    }
}
