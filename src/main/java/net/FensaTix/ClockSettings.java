/*
 * Holds the chosen clock face as one static, process-wide number.
 */
package net.FensaTix;

public class ClockSettings {
    public static int selectedClock = 1; //1-8
}
