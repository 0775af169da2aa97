// Stand-in for the AdMob SDK, which Maven Central does not serve: no ad is ever available.
package com.google.android.gms.ads;

/**
 * An ad request. The app only builds plain requests, so it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
