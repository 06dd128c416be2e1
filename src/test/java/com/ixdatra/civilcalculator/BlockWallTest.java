/*
 * Drives the block wall and column fill screens from their menu rows and checks their result
 * texts, the rounding bands for small and zero volumes, the shared field rules, and the same work
 * under a German locale. Each wall() call opens a fresh screen, so a spinner choice never carries
 * into the next call.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class BlockWallTest extends ScreenCase {
    static final int[] FIELDS = {R.id.blockwall_edittext1, R.id.blockwall_edittext2};

    /** Opens the block wall with 8 (0) or 12 (1) inch blocks and calculates L and w. */
    static String wall(int blocks, String... values) {
        Activity wall = open(R.id.list_layout13);
        pick(wall, R.id.blockwall_units, blocks);
        enter(wall, R.id.blockwall_calc_button, FIELDS, values);
        return text(wall, R.id.blockwall_result1);
    }

    @Test
    public void blockWallOf8And12InchBlocks() {
        assertEquals(" Block Wall = 0.9481 Cu.yards ", wall(0, "10", "8"));
        assertEquals(" Block Wall = 1.5111 Cu.yards ", wall(1, "10", "8"));
    }

    @Test
    public void columnFill() {
        Activity fill = open(R.id.list_layout14);
        // The column fill opens the same screen with its block-size spinner hidden.
        assertEquals(View.GONE, fill.findViewById(R.id.blockwall_spinner_layout).getVisibility());
        enter(fill, R.id.blockwall_calc_button, FIELDS, "10", "12");
        assertEquals("Concrete Column Fill = 0.2909 Cu.yards ", text(fill, R.id.blockwall_result1));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        // Where four decimals would round to zero, the text keeps six decimals (1.2E-5) and then
        // nine (1.2E-8). Inputs of 0 and 0 still give zero, which shows as 0.000000001 without the
        // trailing space the other results carry.
        assertEquals(" Block Wall = 1.2E-5 Cu.yards ", wall(0, "0.001", "1"));
        assertEquals(" Block Wall = 1.2E-8 Cu.yards ", wall(0, "0.000001", "1"));
        assertEquals(" Block Wall = 0.000000001 Cu.yards", wall(0, "0", "0"));
        Activity fill = open(R.id.list_layout14);
        enter(fill, R.id.blockwall_calc_button, FIELDS, "0", "12");
        assertEquals("Concrete Column Fill = 0.000000001 Cu.yards", text(fill, R.id.blockwall_result1));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout13), R.id.blockwall_calc_button, R.id.blockwall_clear_button, FIELDS,
                new int[] {R.id.blockwall_result1}, "10", "8");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        blockWallOf8And12InchBlocks();
        columnFill();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
