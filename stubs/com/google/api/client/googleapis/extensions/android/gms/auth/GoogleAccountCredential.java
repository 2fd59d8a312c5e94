// Stand-in for google-api-client-android's GoogleAccountCredential: hands out a locally made bearer token for the
// selected account.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;
import java.util.Collection;

public class GoogleAccountCredential {
    Account selectedAccount;

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    public GoogleAccountCredential setSelectedAccount(Account account) {
        selectedAccount = account;
        return this;
    }

    public String getToken() throws IOException {
        if (selectedAccount == null) throw new IOException("No account selected");
        return "local-" + selectedAccount.name;
    }
}
