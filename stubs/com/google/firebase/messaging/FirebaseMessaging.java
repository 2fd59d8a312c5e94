// Stand-in for com.google.firebase.messaging.FirebaseMessaging: no instance-id service (b is null); tokens are made
// on this device by q6.TaskExecutorRunnable on the executor h.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ma.FirebaseInstanceIdInternal;
import o8.FirebaseApp;

public class FirebaseMessaging {
    private static final Executor INIT_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    private static FirebaseMessaging instance;

    public final FirebaseApp app;
    public final Context context;
    public FirebaseInstanceIdInternal b;
    public Executor h = INIT_EXECUTOR;

    FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        this.context = app.context;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
