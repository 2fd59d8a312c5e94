// Stand-in for an internal Yandex LoginSDK holder (obfuscated name): only its nested id-provider interface.
package com.yandex.authsdk.internal;

public final class a_2 {

    public interface a_3 {
        String a();
    }
}
