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

    public static synchronized FirebaseApp getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }
}
