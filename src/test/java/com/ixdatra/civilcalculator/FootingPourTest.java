/*
 * Tests the footing pour and cylinder volume screens, which share one three-field layout. It
 * checks their cubic-yard texts, the rounding bands, the shared field rules and a German locale
 * run.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class FootingPourTest extends ScreenCase {
    static final int[] FIELDS = {R.id.footing_edittext1, R.id.footing_edittext2, R.id.footing_edittext3};

    static String calculate(int row, String... values) {
        Activity footing = open(row);
        enter(footing, R.id.footing_calc_button, FIELDS, values);
        return text(footing, R.id.footing_result1);
    }

    @Test
    public void footingPour() {
        // 0.3704 equals 10 / 27 to four places.
        assertEquals(" Footing Pour= 0.3704 Cu.Yards", calculate(R.id.list_layout11, "10", "12", "12"));
    }

    @Test
    public void cylinderVolume() {
        // 0.7854 equals π / 4 to four places.
        assertEquals(" Concrete Volume = 0.7854 Cu.Yards", calculate(R.id.list_layout12, "3", "3", "1"));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        // 0.001 / 27 is 0.000037 at six decimals, and 0.000001 / 27 needs nine. A zero first value
        // gives 0.000000001.
        assertEquals(" Footing Pour= 3.7E-5 Cu.Yards", calculate(R.id.list_layout11, "0.001", "12", "12"));
        assertEquals(" Footing Pour= 3.7E-8 Cu.Yards", calculate(R.id.list_layout11, "0.000001", "12", "12"));
        assertEquals(" Concrete Volume = 0.000000001 Cu.Yards", calculate(R.id.list_layout12, "0", "3", "1"));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout11), R.id.footing_calc_button, R.id.footing_clear_button, FIELDS,
                new int[] {R.id.footing_result1}, "10", "12", "12");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        footingPour();
        cylinderVolume();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
