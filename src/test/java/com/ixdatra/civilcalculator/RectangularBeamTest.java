/*
 * Covers the beam screen that four menu rows open as hollow rectangular, solid rectangular, round
 * tube and solid round. It checks deflection and bending stress texts, the tube wall limit, a
 * material spinner choice, the rounding bands, the shared field rules and a German locale run.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class RectangularBeamTest extends ScreenCase {
    static final int[] FIELDS = {R.id.rectangular_edittext1, R.id.rectangular_edittext2,
            R.id.rectangular_edittext3, R.id.rectangular_edittext4, R.id.rectangular_edittext5};

    /** Opens the beam from its menu row (steel) and calculates with L, W or D, H or T, T, F. */
    static Activity calculate(int row, String... values) {
        Activity beam = open(row);
        enter(beam, R.id.rectangular_calc_button, FIELDS, values);
        return beam;
    }

    static void assertResults(Activity beam, String deflection, String stress) {
        assertEquals(" Delection = " + deflection + " Inches", text(beam, R.id.rectangular_result1));
        assertEquals(" Bending Stress = " + stress + " PSI", text(beam, R.id.rectangular_result2));
    }

    @Test
    public void hollowRectangular() {
        Activity beam = calculate(R.id.list_layout2, "10", "2", "4", "0.25", "100");
        assertEquals("Hollow Rectangular Beam", text(beam, R.id.rectangular_topbar));
        assertResults(beam, "2.0E-4", "376.8401");
    }

    @Test
    public void solidRectangular() {
        // The fourth field stays empty for the solid section and the screen still calculates.
        // 187.5 equals 6 × 100 × 10 / (2 × 4²).
        assertResults(calculate(R.id.list_layout3, "10", "2", "4", "", "100"), "1.0E-4", "187.5");
    }

    @Test
    public void roundTube() {
        assertResults(calculate(R.id.list_layout4, "10", "2", "0.25", "", "100"), "0.0021", "1862.5675");
    }

    @Test
    public void tubeWallMustBeAtMostHalfTheDiameter() {
        // T = 3 and then T = 2 both exceed D/2 = 1, so both taps give the same toast and no
        // result.
        Activity beam = calculate(R.id.list_layout4, "10", "2", "3", "", "100");
        assertEquals("T should be at most D/2", toast());
        enter(beam, R.id.rectangular_calc_button, FIELDS, "10", "2", "2", "", "100");
        assertEquals("T should be at most D/2", toast());
        assertEquals("", text(beam, R.id.rectangular_result1));
    }

    @Test
    public void solidRoundInAnotherMaterial() {
        Activity beam = open(R.id.list_layout5);
        // Position 3 of the material spinner; the other tests keep the screen's starting material.
        pick(beam, R.id.rectangular_units, 3);
        enter(beam, R.id.rectangular_calc_button, FIELDS, "10", "2", "", "", "100");
        assertResults(beam, "0.004", "1273.2395");
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        // 30.0 equals 6 × 1 × 5 / (1 × 1²) and keeps one decimal, while the deflection falls into
        // the six-decimal band.
        assertResults(calculate(R.id.list_layout3, "5", "1", "1", "", "1"), "1.7E-5", "30.0");
        // A negative force gives negative results, and -0.000000133 takes the nine-decimal band.
        assertResults(calculate(R.id.list_layout3, "1", "1", "1", "", "-1"), "-1.33E-7", "-6.0");
        Activity beam = calculate(R.id.list_layout3, "1", "10", "10", "", "0");
        // A zero force gives zero for both results, shown as 0.000000001 with a trailing space the
        // other results lack.
        assertEquals(" Delection = 0.000000001 Inches ", text(beam, R.id.rectangular_result1));
        assertEquals(" Bending Stress = 0.000000001 PSI ", text(beam, R.id.rectangular_result2));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout2), R.id.rectangular_calc_button, R.id.rectangular_clear_button, FIELDS,
                new int[] {R.id.rectangular_result1, R.id.rectangular_result2}, "10", "2", "4", "0.25", "100");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        hollowRectangular();
        solidRoundInAnotherMaterial();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
