// Stand-in for Google Sign-In (play-services-auth), which Maven Central does not serve: signs in with a Google account on the device.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * A signed-in Google account, made from a device account: its name is the email, the display
 * name is the part before the @, and there is no photo.
 */
public class GoogleSignInAccount {

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        int at = email.indexOf('@');
        return at >= 0 ? email.substring(0, at) : email;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
