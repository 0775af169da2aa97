// Stand-in for the AdMob SDK, which Maven Central does not serve: no ad is ever available.
package com.google.android.gms.ads;

/**
 * The video or image of a native ad. The app only passes it on to a MediaView.
 */
public interface MediaContent {
}
