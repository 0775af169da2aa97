// Stand-in for Google Sign-In (play-services-auth), which Maven Central does not serve: signs in with a Google account on the device.
package com.google.android.gms.auth.api.signin;

/**
 * Sign-in options. The stand-in signs in with a device account whatever is asked, so nothing
 * reads them and they carry nothing.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
