// Stand-in for com.google.firebase.database.FirebaseDatabase (Realtime Database): keeps the written values in
// memory by path, e.g. "users/42".
package database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import o8.FirebaseApp;

public class CloudDatabase {
    private static CloudDatabase instance;

    public final FirebaseApp app;
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    private final AtomicLong keys = new AtomicLong();

    CloudDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static CloudDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // taken outside the lock: the host may hold its own lock while starting the app
        synchronized (CloudDatabase.class) {
            if (instance == null || instance.app != app) {
                instance = new CloudDatabase(app);
            }
            return instance;
        }
    }

    public Ref getReference(String path) {
        return new Ref(path);
    }

    public class Ref {
        public final String path;

        Ref(String path) {
            this.path = path;
        }

        public Ref child(String name) {
            return new Ref(path + "/" + name);
        }

        /** A child under a new key; keys made later sort after earlier ones. */
        public Ref push() {
            return child(String.format("%013d-%06d", System.currentTimeMillis(), keys.incrementAndGet()));
        }

        /** A null value deletes the entry. */
        public void setValue(Object value) {
            if (value == null) {
                values.remove(path);
            } else {
                values.put(path, value);
            }
        }
    }
}
