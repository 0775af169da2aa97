// Stand-in for Google Sign-In (play-services-auth), which Maven Central does not serve: signs in with a Google account on the device.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A Google Sign-In client. Signing in is picking one of the device's Google accounts in the
 * platform's account chooser, with the first one preselected; with a single account the chooser
 * returns it without asking.
 */
public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /**
     * The chooser's result carries the picked account's name and type, which
     * GoogleSignIn.getSignedInAccountFromIntent reads.
     */
    public Intent getSignInIntent() {
        Account[] accounts = AccountManager.get(context).getAccountsByType(GoogleSignIn.ACCOUNT_TYPE);
        Account first = accounts.length > 0 ? accounts[0] : null;
        return AccountManager.newChooseAccountIntent(first, null,
                new String[]{GoogleSignIn.ACCOUNT_TYPE}, null, null, null, null);
    }

    /**
     * No grant is kept on this side, so revoking always succeeds at once.
     */
    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
