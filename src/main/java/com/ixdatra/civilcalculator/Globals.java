/*
 * Holds one public static int, i, starting at zero, shared process-wide.
 */
package com.ixdatra.civilcalculator;

public class Globals {
    public static int i = 0;
}
