// Stand-in for Firebase messaging FirebaseMessagingRegistrar: builds the messaging component from its container.
package com.google.firebase.messaging;

import components.ComponentContainer;

public final class FirebaseMessagingRegistrar {

    public static FirebaseMessaging _lambda$getComponents$0$FirebaseMessagingRegistrar(ComponentContainer container) {
        return FirebaseMessaging.getInstance(container.get(o8.FirebaseApp.class));
    }
}
