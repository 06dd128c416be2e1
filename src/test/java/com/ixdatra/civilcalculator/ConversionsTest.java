/*
 * Starts the conversions screen directly by Intent rather than through a menu row. Each check
 * types one value, taps one of twelve unit buttons, then reads the input unit, result and result
 * unit as one string. The tests cover each button, Clear, the rounding bands, the empty and
 * invalid toasts, and a German locale run.
 */
package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class ConversionsTest extends ScreenCase {
    static final int[] INPUT = {R.id.conversion_editText};

    static Activity conversions() {
        return start(new Intent(RuntimeEnvironment.getApplication(), Conversions.class));
    }

    static String convert(Activity screen, int button, String value) {
        enter(screen, button, INPUT, value);
        return shown(screen);
    }

    /**
     * The unit labels carry their own leading spaces, so a cleared screen reads " = " and " inch"
     * keeps its gap.
     */
    static String shown(Activity screen) {
        return text(screen, R.id.conversion_input_unit) + " =" + text(screen, R.id.conversion_result)
                + " " + text(screen, R.id.conversion_result_unit);
    }

    @Test
    public void twelveConversions() {
        Activity screen = conversions();
        // All twelve conversions share one screen, and each tap overwrites the previous result and
        // units.
        assertEquals(" inch =2.0  feet", convert(screen, R.id.conversion_but1, "24"));
        assertEquals(" feet =12.0  inch", convert(screen, R.id.conversion_but2, "1"));
        assertEquals(" inch =0.0254 meter", convert(screen, R.id.conversion_but3, "1"));
        assertEquals("meter =39.3701  inch", convert(screen, R.id.conversion_but4, "1"));
        assertEquals("meter =3.2808  feet", convert(screen, R.id.conversion_but5, "1"));
        assertEquals(" feet =0.3048 meter", convert(screen, R.id.conversion_but6, "1"));
        assertEquals("Cu.in =1.0 Cu.yd", convert(screen, R.id.conversion_but7, "46656"));
        assertEquals("Cu.ft =1.0 Cu.yd", convert(screen, R.id.conversion_but8, "27"));
        assertEquals("Cu.yd =46656.0 Cu.in", convert(screen, R.id.conversion_but9, "1"));
        assertEquals("Cu.yd =27.0 Cu.ft", convert(screen, R.id.conversion_but10, "1"));
        assertEquals("Cu.ft =1728.0 Cu.in", convert(screen, R.id.conversion_but11, "1"));
        assertEquals("Cu.in =1.0 Cu.ft", convert(screen, R.id.conversion_but12, "1728"));
    }

    @Test
    public void clearEmptiesValuesAndUnits() {
        Activity screen = conversions();
        convert(screen, R.id.conversion_but1, "24");
        screen.findViewById(R.id.conversion_clear_button).performClick();
        assertEquals("", text(screen, R.id.conversion_editText));
        assertEquals(" = ", shown(screen));
    }

    @Test
    public void zeroSixAndNineDecimalBandsAndValuesThatRoundToZero() {
        Activity screen = conversions();
        // An input of exactly 0 prints 0, unlike the 0.000000001 shown when a nonzero result
        // rounds to zero at nine decimals.
        assertEquals(" inch =0 meter", convert(screen, R.id.conversion_but3, "0"));
        // 0.001 inch is 0.0000254 meter, which rounds at six decimals to 0.000025 and prints as
        // 2.5E-5. 0.000000001 inch is 2.54E-11, which is zero even at nine decimals.
        assertEquals(" inch =2.5E-5 meter", convert(screen, R.id.conversion_but3, "0.001"));
        assertEquals(" inch =2.5E-8 meter", convert(screen, R.id.conversion_but3, "0.000001"));
        assertEquals(" inch =0.000000001 meter", convert(screen, R.id.conversion_but3, "0.000000001"));
    }

    @Test
    public void emptyOrInvalidValue() {
        Activity screen = conversions();
        convert(screen, R.id.conversion_but5, "");
        // This screen's wording differs from the calculators' "Please Fill all the fields" and
        // "Please enter valid values".
        assertEquals("Please enter the value", toast());
        convert(screen, R.id.conversion_but5, ".");
        assertEquals("Please enter valid value", toast());
    }

    /** The same jobs where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void whereTheDecimalSeparatorIsAComma() {
        twelveConversions();
        zeroSixAndNineDecimalBandsAndValuesThatRoundToZero();
    }
}
