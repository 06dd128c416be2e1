/*
 * Checks the spiral screen under Robolectric. Each test opens it from list entry list_layout6 and
 * picks a spinner position: 0 yields the deflection angle and 1 the tangent distance. It then
 * hands three inputs to the inherited helpers and compares the first result's text with an exact
 * string.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SpiralTest extends ScreenCase {
    /**
     * The order of these ids is the order in which calculate's values are passed to enter.
     */
    static final int[] FIELDS = {R.id.spiral_edittext1, R.id.spiral_edittext2, R.id.spiral_edittext3};

    /**
     * Returns the activity so the caller can read its result views after the calculation.
     */
    static Activity calculate(int mode, String... values) {
        Activity spiral = open(R.id.list_layout6);
        pick(spiral, R.id.spiral_spinner, mode);
        enter(spiral, R.id.spiral_calc_button, FIELDS, values);
        return spiral;
    }

    @Test
    public void deflectionAngle() {
        Activity spiral = calculate(0, "30", "60", "200");
        // This label has two spaces before the equals sign. The small-value cases below expect
        // one, so the exact string differs by band.
        assertEquals(" Deflection Angle (i)  = 0.0125", text(spiral, R.id.spiral_result1));
    }

    @Test
    public void tangentDistance() {
        Activity spiral = calculate(1, "30", "60", "200");
        assertEquals(" Tangent Distance (Y) = 29.9958", text(spiral, R.id.spiral_result1));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        assertEquals(" Deflection Angle (i) = 1.7E-5", text(calculate(0, "1", "100", "100"), R.id.spiral_result1));
        // Here the expected output is in Java's E notation rather than plain decimals.
        assertEquals(" Deflection Angle (i) = 2.0E-9", text(calculate(0, "0.01", "100", "100"), R.id.spiral_result1));
        // A zero input is expected to show 0.000000001, not 0, for both modes.
        assertEquals(" Deflection Angle (i) = 0.000000001", text(calculate(0, "0", "100", "100"), R.id.spiral_result1));
        assertEquals(" Tangent Distance (Y) = 0.000000001", text(calculate(1, "0", "100", "100"), R.id.spiral_result1));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        Activity spiral = open(R.id.list_layout6);
        // Mode 1 is picked before the checks run, so the rules are exercised on the
        // tangent-distance calculation.
        pick(spiral, R.id.spiral_spinner, 1);
        assertRules(spiral, R.id.spiral_calc_button, R.id.spiral_clear_button, FIELDS,
                new int[] {R.id.spiral_result1}, "30", "60", "200");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        // The same expected strings are asserted under the German locale, so the results must keep
        // a point as their decimal separator.
        deflectionAngle();
        tangentDistance();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
