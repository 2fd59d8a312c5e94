// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Play services auth): nobody is signed in
// unless a test sets an account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount account;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    public static Intent getSignInIntent(Context context) {
        return new Intent(context, SignInHubActivity.class);
    }

    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        return account;
    }

    public static q6.TaskImpl<Void> signOut(Context context) {
        account = null;
        return q6.Tasks.e(null);
    }

    public static void setTestAccount(GoogleSignInAccount testAccount) {
        account = testAccount;
    }
}
