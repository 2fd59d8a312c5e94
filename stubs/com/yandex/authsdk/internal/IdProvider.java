// Stand-in for an internal Yandex LoginSDK id-provider interface (obfuscated name).
package com.yandex.authsdk.internal;

public interface IdProvider {
    String a();
}
