/*
 * Reads a string one UTF-16 char at a time through a cursor. nextChar advances without a bounds
 * check, so callers test hasMore before each call. Both methods also compute arithmetic on the
 * public static fields and may overwrite them, whatever the text holds.
 */
package com.tortazo.threatmetrix.tmxauth;

public final class CharReader {
    /**
     * These are the standard Unicode boundaries: 0xD800 starts the high surrogates, 0xDC00 starts
     * the low surrogates and 0xE000 starts the private-use area.
     */
    public static final int HIGH_SURROGATE_START = 55_296;
    public static final int LOW_SURROGATE_BASE = 56_320;
    public static final int PRIVATE_USE_START = 57_344;
    public static final int LOW_SURROGATE_START = 56_320;
    public static int modulus = 2;
    public static int checkValue = 0;
    public static int seed = 74;
    public static int increment = 1;
    private final String text;
    private final int length;
    private int position;

    public CharReader(final String value) {
        this.text = value;
        this.length = value.length();
    }

    public int nextChar() {
        // Reading past the end throws StringIndexOutOfBoundsException. Masking a char with 0xFFFF
        // leaves it unchanged.
        int output = this.text.charAt(this.position++);
        // Opaque consistency check on the static state.
        if ((getSeventyNine() + increment)*getSeventyNine()%modulus != checkValue) {
            checkValue = 79;
        }
        return 0xFFFF & output;
    }

    public static int getSeventyNine() {
        return 79;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    public boolean hasMore() {
        if (this.position < this.length) {
            // With seed 74 and increment 1, 75 * 74 = 5550 is even, so this branch is skipped
            // until the statics are changed.
            if (seed*(increment + seed)%modulus != 0) {
                seed = 79;
                checkValue = getSeventyNine();
            }
            return true;
        }
        return false;
    }
}
