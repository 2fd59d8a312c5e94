/*
 * Returns a new random UUID string on each call, and maps status 1 to "ERROR" and every other
 * value to the string "null".
 */
package app.core;

import java.util.UUID;

public final class UuidProvider implements com.yandex.authsdk.internal.IdProvider {
    public static final UuidProvider INSTANCE = new UuidProvider();

    @Override
    public String a() {
        return UUID.randomUUID().toString();
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "ERROR";
        }
        return "null";
    }
}
