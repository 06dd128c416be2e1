/*
 * Taps all sixteen calculator menu rows and checks, for each, the screen class it starts and its
 * select extra. It then checks that every tap raised ADCOUNT by one, and that the toolbar's home
 * item finishes the menu.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ScreenCase {
    @Test
    public void eachRowOpensItsCalculatorWithItsSelectAndCountsIt() {
        HomeScreen.ADCOUNT = 0;
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] rows = {R.id.list_layout1, R.id.list_layout2, R.id.list_layout3, R.id.list_layout4,
                R.id.list_layout5, R.id.list_layout6, R.id.list_layout7, R.id.list_layout8,
                R.id.list_layout9, R.id.list_layout10, R.id.list_layout11, R.id.list_layout12,
                R.id.list_layout13, R.id.list_layout14, R.id.list_layout15, R.id.list_layout16};
        Class<?>[] screens = {Cantilever_beam.class, Rectangular_beam.class, Rectangular_beam.class,
                Rectangular_beam.class, Rectangular_beam.class, Spiral.class, Curve_lenght.class,
                Curve_lenght.class, sag_curve.class, Colebrook_white.class, Footing_pour.class,
                Footing_pour.class, Block_wall.class, Block_wall.class, Concrete_slab.class,
                Concrete_slab.class};
        // Null marks rows whose Intent carries no select extra. Rows that open the same class
        // differ only in this string.
        String[] selects = {null, "hollow", "solid", "tube", "round", null, "offset", "grade", null,
                null, "pour", "volume", "wall", "fill", "foot", "slab"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(selects[i], intent.getStringExtra("select"));
        }
        // 16 relies on the count starting at 0 as set above, since ADCOUNT is static and survives
        // other tests.
        assertEquals(16, HomeScreen.ADCOUNT);
    }

    @Test
    public void upArrowClosesTheMenu() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // android.R.id.home is the id of the action bar's up arrow.
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertTrue(menu.isFinishing());
    }
}
