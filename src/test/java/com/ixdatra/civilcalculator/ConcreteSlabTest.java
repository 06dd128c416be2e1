/*
 * Runs the block footing screen (five fields) and the slab pour screen (three fields) with feet or
 * inches, checking the cubic-yard texts, the rounding bands, the shared field rules and a German
 * locale run. Each calculate() call opens a new screen from its menu row.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ConcreteSlabTest extends ScreenCase {
    static final int[] FIELDS = {R.id.slab_edittext1, R.id.slab_edittext2, R.id.slab_edittext3,
            R.id.slab_edittext4, R.id.slab_edittext5};

    /** Opens footing (row 15) or slab (row 16), picks feet (0) or inches (1) and calculates. */
    static String calculate(int row, int unit, String... values) {
        Activity slab = open(row);
        pick(slab, R.id.slab_units, unit);
        enter(slab, R.id.slab_calc_button, FIELDS, values);
        return text(slab, R.id.slab_result1);
    }

    @Test
    public void blockFootingInFeetAndInches() {
        assertEquals(" Volume = 1.3333 Cu.yards", calculate(R.id.list_layout15, 0, "10", "12", "0.5", "6", "8"));
        // 0.0008 fits 1.3333 / 1728 ≈ 0.00077 kept at four decimals, which Double's text writes as
        // 8.0E-4.
        assertEquals(" Volume = 8.0E-4 Cu.yards", calculate(R.id.list_layout15, 1, "10", "12", "0.5", "6", "8"));
    }

    @Test
    public void slabPourInFeetAndInches() {
        // 10 × 12 × 0.5 = 60 cubic feet, and 60 / 27 = 2.2222. A side of 36 inches makes one cubic
        // yard, so the second call gives 1.0.
        assertEquals(" Volume = 2.2222 Cu.yards", calculate(R.id.list_layout16, 0, "10", "12", "0.5"));
        assertEquals(" Volume = 1.0 Cu.yards", calculate(R.id.list_layout16, 1, "36", "36", "36"));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        // 0.001 / 27 is 0.000037 at six decimals, while 0.000001 / 27 needs nine.
        assertEquals(" Volume = 3.7E-5 Cu.yards", calculate(R.id.list_layout16, 0, "0.001", "1", "1"));
        assertEquals(" Volume = 3.7E-8 Cu.yards", calculate(R.id.list_layout16, 0, "0.000001", "1", "1"));
        // These footing values give zero, shown as 0.000000001.
        assertEquals(" Volume = 0.000000001 Cu.yards", calculate(R.id.list_layout15, 0, "10", "12", "0.5", "10", "12"));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout15), R.id.slab_calc_button, R.id.slab_clear_button, FIELDS,
                new int[] {R.id.slab_result1}, "10", "12", "0.5", "6", "8");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        blockFootingInFeetAndInches();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
