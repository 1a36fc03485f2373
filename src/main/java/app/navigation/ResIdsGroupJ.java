/*
 * A single int constant, copied into reading classes at compile time.
 */
package app.navigation;

public final class ResIdsGroupJ {
    public static final int resourceId = 2131820547;
}
