/*
 * Checks, through the app's shared preferences, how AdManager counts the chances to show an ad and
 * how it stores whether one was shown.
 */
package com.normevan.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void anAdIsDueAfterThreeSkippedChancesUntilReset() {
        Context context = RuntimeEnvironment.getApplication();
        // Resetting first makes the count start from a known state.
        AdManager.resetAdDisplayCount(context);
        assertFalse(AdManager.shouldShowAd(context));
        assertFalse(AdManager.shouldShowAd(context));
        assertFalse(AdManager.shouldShowAd(context));
        // The fourth call and every later one report an ad as due, while the stored count stays at
        // 3 after five calls, so calls past the third do not raise it.
        assertTrue(AdManager.shouldShowAd(context));
        assertTrue(AdManager.shouldShowAd(context));
        assertEquals(3, context.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE).getInt("adDisplayCount", 0));

        // A reset starts the cycle over: the next call again reports no ad.
        AdManager.resetAdDisplayCount(context);
        assertFalse(AdManager.shouldShowAd(context));
    }

    @Test
    public void theDisplayedFlagIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag reads false before it is ever set.
        assertFalse(AdManager.wasAdDisplayed(context));
        AdManager.setAdDisplayed(context, true);
        assertTrue(AdManager.wasAdDisplayed(context));
    }
}
