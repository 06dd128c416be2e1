/*
 * Tests the pipeline flow screen on one worked pipe. The last field scales the result into each
 * rounding band, and the file also covers the shared field rules and a German locale run.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ColebrookWhiteTest extends ScreenCase {
    static final int[] FIELDS = {R.id.colebrook_edittext1, R.id.colebrook_edittext2,
            R.id.colebrook_edittext3, R.id.colebrook_edittext4, R.id.colebrook_edittext5};

    /** Calculates slope %, viscosity, diameter and roughness of the worked example, times the coefficient. */
    static String calculate(String coefficient) {
        Activity pipe = open(R.id.list_layout10);
        enter(pipe, R.id.colebrook_calc_button, FIELDS, "1", "0.00000131", "0.3", "0.0015", coefficient);
        return text(pipe, R.id.colebrook_result1);
    }

    @Test
    public void pipelineFlowVelocity() {
        assertEquals("Pipeline Flow Rate = 1.3853 m/s", calculate("1"));
    }

    @Test
    public void sixAndNineDecimalBandsAndValuesThatRoundToZero() {
        // 1.3853 × 0.00001 is 0.0000139, which rounds at six decimals to 0.000014 and prints as
        // 1.4E-5. A coefficient of 0.00000001 needs nine decimals, giving 1.4E-8, and 0 falls back
        // to 0.000000001.
        assertEquals("Pipeline Flow Rate = 1.4E-5 m/s", calculate("0.00001"));
        assertEquals("Pipeline Flow Rate = 1.4E-8 m/s", calculate("0.00000001"));
        assertEquals("Pipeline Flow Rate = 0.000000001 m/s", calculate("0"));
    }

    @Test
    public void emptyOrInvalidFieldsAndClear() {
        assertRules(open(R.id.list_layout10), R.id.colebrook_calc_button, R.id.colebrook_clear_button, FIELDS,
                new int[] {R.id.colebrook_result1}, "1", "0.00000131", "0.3", "0.0015", "1");
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        pipelineFlowVelocity();
        sixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
