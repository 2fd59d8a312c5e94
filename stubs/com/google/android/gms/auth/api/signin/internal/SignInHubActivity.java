// Stand-in for the Google sign-in screen of Play services auth: answers at once, OK only with a test account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(GoogleSignIn.getLastSignedInAccount(this) != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
