/*
 * Maps the character codes 1 through 127 onto offsets 0 through 126 and back, as a RangeCheckBase
 * subtype: isInRange accepts a code, toOffset shifts it down by one, and fromOffset folds any
 * integer back into that range with wrap-around. The static guard fields are shared by all
 * instances and never feed a returned value.
 */
package com.tortazo.threatmetrix.tmxbhs;

public final class AsciiRangeMapper extends RangeCheckBase {

    private static final int ASCII_MIN = 1;

    // Opaque-predicate state; the guard checks only rewrite these fields.
    public static int guardRemainder = 0; public static int guardSeed = 91; public static int guardIncrement = 1;

    public static int getOneKey() { return 1; } public static int getFiftySixKey() { return 56; }

    private static final int ASCII_MAX = 127;
    /**
     * This is an exclusive upper bound, so 127 is accepted and 128 is not.
     */
    private static final int ASCII_END = ASCII_MAX + 1;

    public static int guardModulus = 2;

    @Override
    public boolean isInRange(int c) {
        boolean inRange = true;
        if (c >= ASCII_MIN && c < ASCII_END) {
            // guardSeed times guardSeed plus one is a product of consecutive integers and so is
            // even; with modulus 2 and remainder 0, this branch is not taken while the fields keep
            // their starting values.
            if ((guardSeed + getOneKey()) * guardSeed % guardModulus != guardRemainder) {
                guardSeed = 14;
                guardRemainder = 13;
            }
        } else {
            inRange = false;
        }
        return inRange;
    }

    @Override
    public int getRangeSize() {
        if (guardSeed * (guardIncrement + guardSeed) % guardModulus != guardRemainder) {
            guardSeed = 54;
            guardRemainder = getFiftySixKey();
            if (guardSeed * (guardIncrement + guardSeed) % guardModulus != 0) {
                guardSeed = 48;
                guardRemainder = getFiftySixKey();
            }
        }
        return ASCII_MAX;
    }

    @Override
    public int toOffset(int value) {
        if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardRemainder) {
            if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardRemainder) {
                guardSeed = getFiftySixKey();
                guardRemainder = 59;
            }
            guardSeed = 43;
            guardRemainder = 84;
        }
        return value - 1;
    }

    @Override
    public int fromOffset(int value) {
        if ((guardIncrement + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = getFiftySixKey();
            guardRemainder = getFiftySixKey();
        }
        // Java's % keeps the dividend's sign, so negatives are corrected below: -1 gives -1, then
        // 126, then 127 is returned, while 127 gives 0, then 1.
        int result = value % ASCII_MAX;
        if (result < 0) {
            result += ASCII_MAX;
        }
        return result + 1;
    }
}
