/*
 * Drives the vertical curve screen, which the offset and grade rows open with different titles.
 * Each call picks meters or feet and types L, g1 and g2. The tests check the top bar and result
 * texts, the rounding bands, the shared field rules and a German locale run.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class CurveLenghtTest extends ScreenCase {
    static final int[] FIELDS = {R.id.curve_edittext1, R.id.curve_edittext2, R.id.curve_edittext3};

    /** Opens offset (row 7) or grade (row 8), picks meters (0) or feet (1) and calculates L, g1, g2. */
    static Activity calculate(int row, int unit, String... values) {
        Activity curve = open(row);
        pick(curve, R.id.curve_units, unit);
        enter(curve, R.id.curve_calc_button, FIELDS, values);
        return curve;
    }

    @Test
    public void offsetInMetersAndFeet() {
        Activity curve = calculate(R.id.list_layout7, 0, "200", "2", "-1");
        assertEquals("VC Offset Distance", text(curve, R.id.curve_topbar));
        // The unit only changes the label. 3 × 200 / 800 = 0.75, and swapping the grades still
        // shows an unsigned 0.75.
        assertEquals(" Vertical Offset (E)= 0.75   Meters", text(curve, R.id.curve_result1));
        curve = calculate(R.id.list_layout7, 1, "200", "-1", "2");
        assertEquals(" Vertical Offset (E)= 0.75   Feet", text(curve, R.id.curve_result1));
    }

    @Test
    public void rateOfChangeOfGradeInMetersAndFeet() {
        Activity curve = calculate(R.id.list_layout8, 0, "200", "2", "-1");
        assertEquals("Rate of Change of Grade", text(curve, R.id.curve_topbar));
        // -0.015 equals (-1 - 2) / 200, and swapping the grades flips the sign.
        assertEquals(" Change of Grade(r)= -0.015   Meters", text(curve, R.id.curve_result1));
        curve = calculate(R.id.list_layout8, 1, "200", "-1", "2");
        assertEquals(" Change of Grade(r)= 0.015   Feet", text(curve, R.id.curve_result1));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        // 0.04 × 1 / 800 = 0.00005, which lands in the six-decimal band. 0.00004 gives 0.00000005,
        // in the nine-decimal band. Equal grades give zero, shown as 0.000000001.
        assertEquals(" Vertical Offset (E)= 5.0E-5   Meters",
                text(calculate(R.id.list_layout7, 0, "1", "0", "0.04"), R.id.curve_result1));
        assertEquals(" Vertical Offset (E)= 5.0E-8   Meters",
                text(calculate(R.id.list_layout7, 0, "1", "0", "0.00004"), R.id.curve_result1));
        assertEquals(" Vertical Offset (E)= 0.000000001   Meters",
                text(calculate(R.id.list_layout7, 0, "1", "2", "2"), R.id.curve_result1));
        // The grade screen shows the same text when g1 equals g2.
        assertEquals(" Change of Grade(r)= 0.000000001   Meters",
                text(calculate(R.id.list_layout8, 0, "1", "2", "2"), R.id.curve_result1));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout7), R.id.curve_calc_button, R.id.curve_clear_button, FIELDS,
                new int[] {R.id.curve_result1}, "200", "2", "-1");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        offsetInMetersAndFeet();
        rateOfChangeOfGradeInMetersAndFeet();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
