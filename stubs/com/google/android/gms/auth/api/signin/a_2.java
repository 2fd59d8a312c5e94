// Stand-in for the sign-in storage lookup of Play services auth (obfuscated name).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class a_2 {

    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
