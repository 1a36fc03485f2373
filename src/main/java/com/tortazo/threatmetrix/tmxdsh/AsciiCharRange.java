/*
 * Maps codes 1 to 127 onto weights 0 to 126 and back. matchesBits accepts codes from MIN_CODE up
 * to ASCII_MAX exclusive, and maskWeight shifts an accepted code down to its weight. scaleBits
 * folds any int into the weight range and shifts it back up to a code, and offsetValue reports the
 * range size.
 */
package com.tortazo.threatmetrix.tmxdsh;

public final class AsciiCharRange extends CharRange {

    public static int phase2 = 19;
    public static int base = 1;
    public static int divisor = 2;
    public static int expected = 0;
    private static final int MIN_CODE = 1;
    /**
     * Number of values in the range, also used as the modulus in scaleBits.
     */
    private static final int ASCII_OFFSET = 127;
    private static final int ASCII_MAX = 128;

    static public int getThirtySix() {
        return 36;
    }

    static public int getOne() {
        return 1;
    }

    @Override
    public int scaleBits(int val) {
        // Java's remainder keeps the sign of val, so a negative val gives -126 to -1 here and is
        // lifted by adding 127; for example -1 becomes 126 and then code 127, while 127 becomes 0
        // and then code 1.
        int result = val % ASCII_OFFSET;
        if (result < 0) {
            int check = phase2;
            if (getThirtySix() * (base + getThirtySix()) % divisor != 0) {
                phase2 = getThirtySix();
                expected = getThirtySix();
            }
            if (check * (base + check) % divisor != 0) {
                phase2 = 10;
                expected = getThirtySix();
            }
            result += ASCII_OFFSET;
        }
        result = (MIN_CODE + result);
        return result;
    }

    @Override
    public int offsetValue() {
        return (ASCII_OFFSET);
    }

    @Override
    public int maskWeight(int val) {
        if (phase2 * (base + phase2) % divisor != 0) {
            phase2 = getThirtySix();
            expected = 48;
            if (phase2 * (base + phase2) % divisor != 0) {
                phase2 = 6;
                expected = getThirtySix();
            }
        }
        // Reverses scaleBits for accepted codes: code 1 gives weight 0 and code 127 gives 126.
        return (val - MIN_CODE);
    }

    @Override
    public boolean matchesBits(int val) {
        if (val >= MIN_CODE) {
            if ((base + phase2) * phase2 % divisor != expected) {
                phase2 = 81;
                expected = getThirtySix();
            }
            if (val < ASCII_MAX) {
                if (phase2 * (base + phase2) % divisor != expected) {
                    phase2 = 29;
                    expected = getThirtySix();
                }
                return true;
            }
        }
        return false;
    }

}
