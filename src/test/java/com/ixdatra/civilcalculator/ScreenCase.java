package com.ixdatra.civilcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Steps a user takes: tapping a menu row, picking a spinner item, typing and tapping buttons. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {

    /** Taps a row of the calculator menu and opens the screen it starts, with the Intent it sends. */
    static Activity open(int row) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(row).performClick();
        return start(shadowOf(menu).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        idle();
    }

    /** Types the values into the fields, in order, then taps the button. */
    static void enter(Activity screen, int button, int[] fields, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((TextView) screen.findViewById(fields[i])).setText(values[i]);
        }
        screen.findViewById(button).performClick();
    }

    /**
     * The rules every calculator shares: an empty field asks to fill all the fields, text that is
     * not a number asks for valid values, and Clear empties the fields and the results.
     */
    static void assertRules(Activity screen, int calc, int clear, int[] fields, int[] results, String... values) {
        int last = values.length - 1;
        String typed = values[last];
        values[last] = "";
        enter(screen, calc, fields, values);
        assertEquals("Please Fill all the fields", toast());
        values[last] = ".";
        enter(screen, calc, fields, values);
        assertEquals("Please enter valid values", toast());
        values[last] = typed;
        enter(screen, calc, fields, values);
        assertNotEquals("", text(screen, results[0]));
        screen.findViewById(clear).performClick();
        for (int i = 0; i < values.length; i++) {
            assertEquals("", text(screen, fields[i]));
        }
        for (int result : results) {
            assertEquals("", text(screen, result));
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
