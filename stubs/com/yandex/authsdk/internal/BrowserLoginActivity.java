// Stand-in for the Yandex LoginSDK login screen: answers at once, OK only with a test token.
package com.yandex.authsdk.internal;

import android.app.Activity;
import android.os.Bundle;

import auth.YandexAuthSdk;

public class BrowserLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(YandexAuthSdk.getTestToken() != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
