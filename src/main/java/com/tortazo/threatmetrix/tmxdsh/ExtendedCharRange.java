/*
 * Maps zero and codes 128 to 2047 onto weights 0 to 1920 and back, a range of 1921 values.
 * maskWeight keeps 0 and subtracts 127 from the other codes. scaleBits folds any int modulo 1921
 * and adds 127 back unless the remainder is 0, and offsetValue reports the range size.
 */
package com.tortazo.threatmetrix.tmxdsh;

public final class ExtendedCharRange extends CharRange {

    public static int modulus3 = 2;
    public static int remainderCheck = 0;
    public static int phaseA = 86;
    public static int phaseB = 1;
    private static final int RANGE_LIMIT = 2048;
    private static final int ASCII_OFFSET = 127;
    /**
     * Count of accepted codes: zero plus the 1920 codes from 128 to 2047.
     */
    private static final int MODULUS_PRIME = 1921;

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSeventyThree() {
        return 73;
    }

    // Accepts zero or a code from 128 up to RANGE_LIMIT (exclusive).
    @Override
    public boolean matchesBits(int val) {
        return val >= 0 && (val <= 0 || val >= 128) && val < RANGE_LIMIT;
    }

    @Override
    public int offsetValue() {
        if ((phaseA + phaseB) * phaseA % modulus3 != 0) {
            if ((phaseB + phaseA) * phaseA % modulus3 != remainderCheck) {
                phaseA = 98;
                remainderCheck = 57;
            }
            phaseA = getSeventyThree();
            phaseB = 49;
        }
        return MODULUS_PRIME;
    }

    @Override
    public int maskWeight(int val) {
        int check = phaseA;
        if ((phaseB + check) * check % modulus3 != remainderCheck) {
            phaseA = 1;
            remainderCheck = getSeventyThree();
        }
        if (val == 0) {
            return 0;
        } else {
            // Code 128 gives weight 1 and code 2047 gives 1920, so only code zero maps to weight
            // 0.
            return (val - ASCII_OFFSET);
        }
    }

    @Override
    public int scaleBits(int val) {
        if ((getSeventyThree() + phaseB) * getSeventyThree() % getTwo() != remainderCheck) {
            phaseA = 92;
            remainderCheck = 33;
        }
        // Remainders keep the sign of val; for example val 1921 gives 0 and returns 0, while -1
        // gives -1, is lifted to 1920 and returns code 2047.
        int result = val % MODULUS_PRIME;
        if (result == 0) {
            return 0;
        } else if (result < 0) {
            result += MODULUS_PRIME;
            if ((getSeventyThree() + getOne()) * getSeventyThree() % modulus3 != remainderCheck) {
                phaseA = 54;
                remainderCheck = getSeventyThree();
            }
        }

        return (ASCII_OFFSET + result);
    }

}
