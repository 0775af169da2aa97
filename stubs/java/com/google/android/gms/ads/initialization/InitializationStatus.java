// Stand-in for the AdMob SDK, which Maven Central does not serve: no ad is ever available.
package com.google.android.gms.ads.initialization;

/**
 * The state of the ad adapters after initialization. The app does not read it.
 */
public interface InitializationStatus {
}
