/*
 * Checks on a Spiral screen that the banner shows and that a pause and resume keeps the same
 * interstitial when ADCOUNT is 9 but builds a new one once it reaches 10.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends ScreenCase {
    @Test
    public void bannerShowsAndTheTenthToolAsksForAnInterstitialOnResume() {
        // ADCOUNT is static and outlives each test, so it is set before the screen starts.
        HomeScreen.ADCOUNT = 9;
        ActivityController<Spiral> controller = Robolectric.buildActivity(Spiral.class).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.adView).getVisibility());
        InterstitialAd first = controller.get().mInterstitialAd;
        controller.pause().resume();
        assertSame(first, controller.get().mInterstitialAd);
        HomeScreen.ADCOUNT = 10;
        controller.pause().resume();
        assertNotSame(first, controller.get().mInterstitialAd);
    }
}
