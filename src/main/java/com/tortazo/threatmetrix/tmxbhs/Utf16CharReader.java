/*
 * Walks a string one UTF-16 code unit at a time: hasNext reports whether units remain, and
 * nextChar returns the next unit as an int from 0 to 65535 and advances the position.
 */
package com.tortazo.threatmetrix.tmxbhs;

public final class Utf16CharReader {

    // Opaque-predicate state; the guard in nextChar() only rewrites these fields.
    public static int guardIncrement = 1; public static int guardModulus = 2;

    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_BASE = LOW_SURROGATE_START;
    public static final int SURROGATE_LIMIT = 0xDFFF + 1;

    public static int guardSeed = 12; public static int guardRemainder = 0;

    public static int getStateKey() { return 17; }

    private final String text;
    private final int length;
    private int position;

    /**
     * A null text throws NullPointerException here, and the position starts at 0.
     */
    public Utf16CharReader(String text) {
        this.text = text;
        length = text.length();
    }

    public int nextChar() {
        if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = getStateKey();
            guardRemainder = getStateKey();
        }
        // Each surrogate half comes back on its own, and calling this after hasNext returns false
        // throws StringIndexOutOfBoundsException.
        return text.charAt(position++) & 0xFFFF;
    }

    public boolean hasNext() {
        return position < length;
    }
}
