/*
 * Three int constants; readers get their values inlined when compiled.
 */
package app.navigation;

public final class ResIdsGroupL {
    public static final int resourceIdA = 2132082711;
    public static final int resourceIdB = 2132084447;
    public static final int resourceIdC = 2132084459;
}
