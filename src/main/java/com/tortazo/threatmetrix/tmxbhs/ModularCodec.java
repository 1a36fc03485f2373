/*
 * Maps code 0 and codes 128 through 2047 onto offsets 0 through 1920 and back, as a RangeCheckBase
 * subtype sized at 1921. Code 0 keeps offset 0 while the others shift down by 127, so 128 becomes
 * 1 and 2047 becomes 1920, and fromOffset reverses this modulo 1921. The static guard fields are
 * shared and never reach a returned value.
 */
package com.tortazo.threatmetrix.tmxbhs;

public final class ModularCodec extends RangeCheckBase {

    // Opaque-predicate state; the guard checks only rewrite these fields.
    public static int guardSeed = 98; public static int guardRemainder = 0;

    public static int getUnitValue() { return 1; } public static int getPairValue() { return 2; } public static int getEighteen() { return 18; }

    public static int guardIncrement = 1; public static int guardModulus = 2;

    private static final int ASCII_LIMIT = 127;
    private static final int RANGE_LIMIT = 2048;
    /**
     * 2048 - 127 = 1921 slots: offset 0 plus 1920 offsets for codes 128 to 2047.
     */
    private static final int MODULUS = RANGE_LIMIT - ASCII_LIMIT;

    @Override
    public boolean isInRange(int charValue) {
        if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = getEighteen();
            guardRemainder = 40;
        }
        boolean inRange = false;
        // The middle test excludes 1 through 127, which leaves 0 plus 128 to 2047; negatives fail
        // the first test.
        if (charValue >= 0 && (charValue <= 0 || charValue > ASCII_LIMIT) && charValue < RANGE_LIMIT) {
            if (guardSeed * (guardIncrement + guardSeed) % guardModulus != 0) {
                guardSeed = 13;
                guardRemainder = getEighteen();
            }
            inRange = true;
        }
        return inRange;
    }

    @Override
    public int getRangeSize() {
        if (guardSeed * (guardIncrement + guardSeed) % guardModulus != 0) {
            guardSeed = getEighteen();
            guardIncrement = 1;
        }
        if (guardSeed * (getUnitValue() + guardSeed) % getPairValue() != 0)
            guardSeed = getEighteen();
        return MODULUS;
    }

    @Override
    public int toOffset(int value) {
        if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = getEighteen();
            guardRemainder = getEighteen();
        }
        return value == 0 ? 0 : value - ASCII_LIMIT;
    }

    @Override
    public int fromOffset(int value) {
        int rem = value % MODULUS;
        // Any multiple of 1921, including 0, maps back to code 0 rather than to 127.
        if (rem == 0) return 0;
        if (guardSeed * (guardIncrement + guardSeed) % getPairValue() != 0) {
            guardSeed = getEighteen();
            guardRemainder = getEighteen();
        }
        // Negative remainders wrap, so -1 becomes 1920 and 2047 is returned.
        if (rem < 0) {
            rem += MODULUS;
            if ((guardSeed + getUnitValue()) * guardSeed % guardModulus != guardRemainder) {
                guardSeed = getEighteen();
                guardRemainder = getEighteen();
            }
        }
        return rem + ASCII_LIMIT;
    }
}
