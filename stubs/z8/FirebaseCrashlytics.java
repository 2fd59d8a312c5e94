// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (obfuscated package): records custom keys.
package z8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import o8.FirebaseApp;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final FirebaseApp app;
    public final CustomKeys a = new CustomKeys();

    FirebaseCrashlytics(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseCrashlytics a() {
        FirebaseApp app = FirebaseApp.getInstance();
        // taken outside the lock: the host may hold its own lock while starting the app
        synchronized (FirebaseCrashlytics.class) {
            if (instance == null || instance.app != app) {
                instance = new FirebaseCrashlytics(app);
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
