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
        HomeScreen.ADCOUNT = 9;
        Spiral spiral = (Spiral) open(R.id.list_layout6);
        assertEquals(10, HomeScreen.ADCOUNT);
        assertEquals(View.VISIBLE, spiral.findViewById(R.id.adView).getVisibility());

        HomeScreen.ADCOUNT = 9;
        ActivityController<Spiral> controller = Robolectric.buildActivity(Spiral.class).setup();
        InterstitialAd first = controller.get().mInterstitialAd;
        controller.pause().resume();
        assertSame(first, controller.get().mInterstitialAd);
        HomeScreen.ADCOUNT = 10;
        controller.pause().resume();
        assertNotSame(first, controller.get().mInterstitialAd);
    }
}
