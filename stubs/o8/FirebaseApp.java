// Stand-in for com.google.firebase.FirebaseApp (Firebase core): one instance per running application.
package o8;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;

    FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp getInstance() {
        Context app = ActivityThread.currentApplication();
        // taken outside the lock: the host may hold its own lock while starting the app
        synchronized (FirebaseApp.class) {
            if (instance == null || instance.context != app) {
                instance = new FirebaseApp(app);
            }
            return instance;
        }
    }
}
