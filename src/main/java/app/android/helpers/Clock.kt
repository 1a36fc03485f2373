/*
 * Gives the system wall-clock time in milliseconds through an instance method.
 */
package app.android.helpers

public class Clock {
    public final fun currentTimeMillis(): Long {
        return System.currentTimeMillis();
    }
}
