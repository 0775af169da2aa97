// Stand-in for the AdMob SDK, which Maven Central does not serve: no ad is ever available.
package com.google.android.gms.ads.rewarded;

/**
 * The reward of a rewarded ad. The app does not read it, and none is ever granted here.
 */
public interface RewardItem {
}
