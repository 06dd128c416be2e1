/*
 * Declares a nested permission class holding one string constant under this package.
 */
package com.ixdatra.civilcalculator;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixdatra.civilcalculator.permission.C2D_MESSAGE";
    }
}
