/*
 * Drives the sag curve screen from its menu row with meters or feet and five values. It checks the
 * minimum curve length text, the rounding bands, the shared field rules and a German locale run.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SagCurveTest extends ScreenCase {
    static final int[] FIELDS = {R.id.sag_edittext1, R.id.sag_edittext2, R.id.sag_edittext3,
            R.id.sag_edittext4, R.id.sag_edittext5};

    /** Picks meters (0) or feet (1) and calculates distance, two elevations and two heights. */
    static String calculate(int unit, String... values) {
        Activity sag = open(R.id.list_layout9);
        pick(sag, R.id.sag_units, unit);
        enter(sag, R.id.sag_calc_button, FIELDS, values);
        return text(sag, R.id.sag_result1);
    }

    @Test
    public void bothFormulasInMetersAndFeet() {
        // With A = |3 − (−2)| = 5 and both heights 1, the expected values fit A·S²/800 when that
        // reaches S (300 gives 562.5). Otherwise they fit 2S − 800/A (100 gives 40).
        assertEquals("Min. Curve Lenght= 40.0   meters", calculate(0, "100", "3", "-2", "1", "1"));
        assertEquals("Min. Curve Lenght= 562.5   meters", calculate(0, "300", "3", "-2", "1", "1"));
        assertEquals("Min. Curve Lenght= 1905.0004   feet", calculate(1, "1000", "3", "-2", "1", "1"));
    }

    @Test
    public void distanceEqualToTheCurveLengthStillShowsIt() {
        // At S = 200 and A = 4, both expressions give 200.
        assertEquals("Min. Curve Lenght= 200.0   meters", calculate(0, "200", "3", "-1", "1", "1"));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        assertEquals("Min. Curve Lenght= 2.0E-5   meters", calculate(0, "0.00001", "160000000", "0", "1", "1"));
        // S = 10 takes the second form, 20 − 160, and −140.0 is shown as is. S = 100 with A = 4
        // gives 200 − 200 = 0.
        assertEquals("Min. Curve Lenght= -140.0   meters", calculate(0, "10", "3", "-2", "1", "1"));
        assertEquals("Min. Curve Lenght= 0.000000001   meters", calculate(0, "100", "3", "-1", "1", "1"));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout9), R.id.sag_calc_button, R.id.sag_clear_button, FIELDS,
                new int[] {R.id.sag_result1}, "100", "3", "-2", "1", "1");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        bothFormulasInMetersAndFeet();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
