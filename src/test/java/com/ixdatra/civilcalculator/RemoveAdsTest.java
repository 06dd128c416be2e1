/*
 * Walks the remove-ads screen through its credit flow. It covers a claim with no loaded reward ad,
 * rewards of 30 and 20 credits stored under AD_PREFS, and the 50-credit threshold. It then covers
 * the purchase, which sets adpurchased, zeroes the credits and shows a Success! dialog, and the
 * banner hidden afterwards. A second test checks that stored credits show on a new screen.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RemoveAdsTest extends ScreenCase {
    @Test
    public void creditsRemoveTheAdsAtFifty() {
        RemoveAds screen = Robolectric.buildActivity(RemoveAds.class).setup().get();
        SharedPreferences adPrefs = screen.getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE);

        screen.findViewById(R.id.claimNow).performClick();
        assertEquals("Failed to load Ad. Please try after a moment.", toast());

        // The lambda supplies the reward amount, and rewards add up, so 30 then 20 reaches 50.
        screen.onRewarded(() -> 30);
        assertEquals("30", text(screen, R.id.credits));
        assertEquals(30, adPrefs.getInt("creditsEarned", 0));
        screen.findViewById(R.id.removeAds).performClick();
        assertEquals("You need atleast 50 credits to remove ads.", toast());
        assertFalse(adPrefs.getBoolean("adpurchased", false));

        screen.onRewarded(() -> 20);
        // At 50 credits the remove button is drawn at full alpha.
        assertEquals(1.0f, screen.findViewById(R.id.removeAds).getAlpha(), 0f);
        screen.findViewById(R.id.removeAds).performClick();
        assertTrue(adPrefs.getBoolean("adpurchased", false));
        assertEquals(0, adPrefs.getInt("creditsEarned", -1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the queued main-looper work before isFinishing() is checked.
        idle();
        assertTrue(screen.isFinishing());

        screen.findViewById(R.id.removeAds).performClick();
        assertEquals("Ads already removed from your account.", toast());
        // A Spiral screen opened after the purchase hides its banner.
        assertEquals(View.GONE, open(R.id.list_layout6).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void storedCreditsShowOnReturn() {
        RemoveAds screen = Robolectric.buildActivity(RemoveAds.class).setup().get();
        screen.onRewarded(() -> 50);
        RemoveAds again = Robolectric.buildActivity(RemoveAds.class).setup().get();
        assertEquals("50", text(again, R.id.credits));
        assertEquals(1.0f, again.findViewById(R.id.removeAds).getAlpha(), 0f);
    }
}
