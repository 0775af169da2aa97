// Stand-in for the AdMob SDK, which Maven Central does not serve: no ad is ever available.
package com.google.android.gms.ads;

/**
 * Callbacks of an AdLoader. Only the failure callback is overridden by the app.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
