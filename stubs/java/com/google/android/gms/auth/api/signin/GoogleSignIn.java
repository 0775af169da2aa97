// Stand-in for Google Sign-In (play-services-auth), which Maven Central does not serve: signs in with a Google account on the device.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point of Google Sign-In.
 */
public final class GoogleSignIn {

    static final String ACCOUNT_TYPE = "com.google";

    /**
     * The status code sign-in reports when no account was picked.
     */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /**
     * Reads the account picked in the chooser that GoogleSignInClient.getSignInIntent opens. A
     * missing result (cancelled, or no Google account on the device) gives a failed task with an
     * ApiException.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data != null ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
        if (name == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "No Google account was picked")));
        }
        return Tasks.forResult(new GoogleSignInAccount(name));
    }
}
