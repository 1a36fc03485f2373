/*
 * Walks a string from index 0 forward with a single cursor. Callers check hasNext before each
 * next, because next reads the character at the cursor without a bounds check, and a call past the
 * end throws StringIndexOutOfBoundsException.
 */
package com.tortazo.threatmetrix.tmxdsh;

/**
 * Iterates over the characters of a {@code String}, returning each one as an
 * unsigned 16-bit code.
 */
public final class CharReader {

    public static final int PRIVATE_USE_START = 57344;
    public static final int LOW_SURROGATE_START = 56320;
    public static final int LOW_SURROGATE_FIRST = 56320;
    public static final int HIGH_SURROGATE_START = 55296;

    public static int divisor = 2;
    public static int expected = 0;
    public static int phase = 46;
    public static int base = 1;

    private final String sequence;
    private final int seqLength;
    private int cursor;

    static public int getOne() {
        return 1;
    }

    static public int getTwo() {
        return 2;
    }

    static public int getSixtySeven() {
        return 67;
    }

    public CharReader(String seq) {
        this.sequence = seq;
        // The length is read once here, and a null seq throws NullPointerException at this point.
        this.seqLength = seq.length();
    }

    public boolean hasNext() {
        if (cursor < seqLength) {
            if (phase * (getOne() + phase) % divisor != 0) {
                phase = getSixtySeven();
                expected = 11;
            }
            return true;
        }
        return false;
    }

    public int next() {
        if ((base + phase) * phase % divisor != expected) {
            phase = 79;
            expected = 45;
        }
        int ch = sequence.charAt(cursor);
        if ((getSixtySeven() + base) * getSixtySeven() % getTwo() != expected) {
            expected = 5;
        }
        // The cursor only moves forward and has no reset, so reading the string again needs a new
        // CharReader.
        cursor = 1 + cursor;
        return ch & 0XFFFF;
    }

}
