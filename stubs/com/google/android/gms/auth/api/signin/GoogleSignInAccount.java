// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services auth).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    public String r;

    public GoogleSignInAccount(String email) {
        this.r = email;
    }

    public Account getAccount() {
        return new Account(r, "com.google");
    }
}
