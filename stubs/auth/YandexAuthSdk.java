// Stand-in for com.yandex.authsdk.YandexAuthSdk (Yandex LoginSDK): nobody is signed in unless a test sets a token.
package auth;

import android.content.Context;
import android.content.Intent;

import com.yandex.authsdk.internal.BrowserLoginActivity;

public class YandexAuthSdk {
    private static volatile String token;

    public final Context context;

    public YandexAuthSdk(Context context) {
        this.context = context;
    }

    public Intent createLoginIntent() {
        return new Intent(context, BrowserLoginActivity.class);
    }

    public AuthResult extractToken(int resultCode, Intent data) throws AuthException {
        return token != null ? new AuthResult(token) : null;
    }

    public static String getTestToken() {
        return token;
    }

    public static void setTestToken(String testToken) {
        token = testToken;
    }
}
