/*
 * Taps each of the three home rows in turn and checks the screen each one starts. It then checks
 * that only the conversions row raised ADCOUNT, from 0 to 1.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeScreenTest extends ScreenCase {
    @Test
    public void eachRowStartsItsScreenAndConversionsCountsAsATool() {
        HomeScreen.ADCOUNT = 0;
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        int[] rows = {R.id.home_layout1, R.id.home_layout2, R.id.home_layout3};
        Class<?>[] screens = {MainActivity.class, Conversions.class, RemoveAds.class};
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity removes the Intent it returns, so each pass reads the one
            // started by this click.
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(1, HomeScreen.ADCOUNT);
    }
}
