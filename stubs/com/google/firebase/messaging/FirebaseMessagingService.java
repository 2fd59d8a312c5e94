// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a started intent with action
// com.google.firebase.MESSAGING_EVENT becomes d(RemoteMessage); action NEW_TOKEN (extra "token") becomes e(token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import jb.RemoteMessage;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void d(RemoteMessage message) {
    }

    public void e(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                e(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGE.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                d(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }
}
