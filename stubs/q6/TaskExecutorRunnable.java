// Stand-in for the token task of com.google.firebase.messaging.FirebaseMessaging (a merged runnable). Kind 1 gives
// the push token, made once per install and kept in the app's private storage; it completes the source either way.
package q6;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public class TaskExecutorRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;
    public final int kind;

    public TaskExecutorRunnable(FirebaseMessaging messaging, TaskCompletionSource source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != 1) {
            return;
        }
        try {
            SharedPreferences store = messaging.context.getSharedPreferences("firebase_messaging", 0);
            String token = store.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.edit().putString("token", token).commit();
            }
            source.setResult(token);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
