/*
 * Exercises the cantilever screen opened from the first menu row. calculate() picks a load case by
 * spinner position and types up to six values. The tests check stiffness, slope and deflection
 * texts, the rounding bands, the shared field rules and a German locale run. Positions 0 to 5 are
 * the simple beam, load at any point, load at the free end, uniform load, distributed load and
 * couple moment.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class CantileverBeamTest extends ScreenCase {
    static final int[] FIELDS = {R.id.canti_edittext1, R.id.canti_edittext2, R.id.canti_edittext3,
            R.id.canti_edittext4, R.id.canti_edittext5, R.id.canti_edittext6};

    /** Opens the screen from the menu, picks the case and calculates with the values. */
    static Activity calculate(int position, String... values) {
        Activity beam = open(R.id.list_layout1);
        pick(beam, R.id.osversions, position);
        enter(beam, R.id.canti_calc_button, FIELDS, values);
        return beam;
    }

    static void assertResults(Activity beam, String slope, String deflection) {
        assertEquals(" Sloap at Free end = " + slope, text(beam, R.id.canti_result1));
        assertEquals(" Deflection = " + deflection + " inches", text(beam, R.id.canti_result2));
    }

    @Test
    public void simpleBeamStiffness() {
        Activity beam = calculate(0, "1000", "2", "3");
        assertEquals(" Stiffness (k) = 222.222 N/m", text(beam, R.id.canti_result1));
    }

    @Test
    public void loadAtAnyPoint() {
        assertResults(calculate(1, "1000", "10", "10", "100", "2", "4"), "0.08", "0.0667");
        // Swapping the last two values moves the slope from 0.08 to 0.02 but leaves the deflection
        // at 0.0667.
        assertResults(calculate(1, "1000", "10", "10", "100", "4", "2"), "0.02", "0.0667");
    }

    @Test
    public void loadAtFreeEnd() {
        assertResults(calculate(2, "1000", "10", "10", "100", "2"), "0.5", "0.1867");
    }

    @Test
    public void uniformLoad() {
        assertResults(calculate(3, "1000", "10", "10", "1", "5"), "0.0167", "0.0443");
        // Only the last value changes between these calls, and it moves the deflection but not the
        // slope.
        assertResults(calculate(3, "1000", "10", "10", "1", "10"), "0.0167", "0.125");
    }

    @Test
    public void distributedLoad() {
        // The distributed case is expected to give the same texts as the uniform case for the same
        // inputs.
        assertResults(calculate(4, "1000", "10", "10", "1", "5"), "0.0167", "0.0443");
    }

    @Test
    public void coupleMomentInTheSixDecimalBand() {
        assertResults(calculate(5, "29000000", "100", "100", "1000", "10"), "3.4E-5", "1.7E-5");
    }

    @Test
    public void nineDecimalBandAndValuesThatRoundToZero() {
        // The second call raises the first value a millionfold, so both results round to zero at
        // nine decimals and show 0.000000001.
        assertResults(calculate(2, "1000000", "10", "1", "1", "1"), "5.0E-8", "3.3E-8");
        assertResults(calculate(2, "1000000000000", "10", "1", "1", "1"), "0.000000001", "0.000000001");
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        Activity beam = open(R.id.list_layout1);
        pick(beam, R.id.osversions, 2);
        // Five values for a six-field form: enter() and assertRules() touch only as many fields as
        // there are values, so the sixth field stays out of the check.
        assertRules(beam, R.id.canti_calc_button, R.id.canti_clear_button, FIELDS,
                new int[] {R.id.canti_result1, R.id.canti_result2}, "1000", "10", "10", "100", "2");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        simpleBeamStiffness();
        loadAtFreeEnd();
        coupleMomentInTheSixDecimalBand();
        nineDecimalBandAndValuesThatRoundToZero();
    }
}
