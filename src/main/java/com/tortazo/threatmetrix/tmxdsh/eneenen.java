/*
 * Maps integers into a fixed window of 63488 values starting at 2048, and back again, by
 * overriding methods of eeeenen. One method reports the window size, one folds any int into the
 * window, one removes the offset, and one tests membership. The public static int counters are
 * rewritten by interleaved checks but never feed into any returned value.
 */
package com.tortazo.threatmetrix.tmxdsh;

public final class eneenen extends eeeenen {
    public static int o006F006Foooo = 1;
    public static int o006Fo006Fooo = 35;
    public static int oo006F006Fooo = 2;
    public static int oo006Foooo;
    /**
     * 63488 + 2048 = 65536, so the window [2048, 65536) holds exactly 63488 values, matching the
     * modulus used when folding.
     */
    private static final int w007700770077w0077w = 63488;
    private static final int w0077w0077w0077w = 2048;
    private static final int ww00770077w0077w = 65536;

    // Modulo whose result is never negative
    private static int fff0066fff(int i, int n) {
        // Java's % keeps the sign of i, so -5 % 63488 is -5, and adding n afterwards gives 63483.
        // n must be positive.
        int result = i % n;
        if ((o006Fooooo() + o006F006Foooo) * o006Fooooo() % ooo006Fooo() != oo006Foooo){
            oo006Foooo = 19;
        }
        if (result < 0) {
            int state = o006Fo006Fooo;
            if (state * (o006F006Foooo + state) % oo006F006Fooo != 0){
                o006Fo006Fooo = 58;
                oo006Foooo = o006Fooooo();
            }
            result += n;
        }
        return result;
    }

    public static int o006F006F006Fooo() {
        return 1;
    }

    public static int o006Fooooo() {
        return 4;
    }

    public static int ooo006Fooo() {
        return 2;
    }

    public static int oooo006Foo() {
        return 0;
    }

    @Override
    public int bb00620062006200620062() {
        if ((o006Fooooo() + o006F006Foooo) * o006Fooooo() % ooo006Fooo() != oo006Foooo){
            int state = o006Fo006Fooo;
            if (state * (o006F006F006Fooo() + state) % oo006F006Fooo != 0){
                o006Fo006Fooo = o006Fooooo();
                oo006Foooo = 90;
            }
            o006Fo006Fooo = o006Fooooo();
            oo006Foooo = 67;
        }
        return w007700770077w0077w;
    }

    // Maps any value into the range [2048, 65536)
    @Override
    public int b0062b0062006200620062(int i) {
        // Example: i = -1 folds to 63487 and then becomes 65535, the top of the window; i = 63488
        // folds to 0 and becomes 2048. Inputs that differ by a multiple of 63488 map to the same
        // value.
        int result = fff0066fff(i, w007700770077w0077w);
        int state = o006Fo006Fooo;
        if (state * (o006F006F006Fooo() + state) % oo006F006Fooo != 0){
            o006Fo006Fooo = o006Fooooo();
            oo006Foooo = o006Fooooo();
        }
        result += w0077w0077w0077w;
        return result;
    }

    // Removes the 2048 offset
    @Override
    public int f0066fffff(int i) {
        int state = o006Fo006Fooo;
        if ((o006F006Foooo + state) * state % oo006F006Fooo != oo006Foooo){
            o006Fo006Fooo = o006Fooooo();
            oo006Foooo = 13;
        }
        // Undoes the mapping only for values already in the window: 65535 gives back 63487. Values
        // below 2048 come out negative, since no range check is made here.
        int result = i - w0077w0077w0077w;
        int updated = o006Fo006Fooo;
        if ((o006F006Foooo + updated) * updated % oo006F006Fooo != oooo006Foo()){
            o006Fo006Fooo = o006Fooooo();
            oo006Foooo = o006Fooooo();
        }
        return result;
    }

    // True for values in the range [2048, 65536)
    @Override
    public boolean ff0066ffff(int i) {
        int state = o006Fo006Fooo;
        int step = o006F006Foooo;
        int modulus = oo006F006Fooo;
        if ((state + step) * state % modulus != oo006Foooo){
            o006Fo006Fooo = 91;
            oo006Foooo = 15;
        }
        // Both bounds are checked before the second state update, so out-of-range values return
        // without reaching it.
        if (i < w0077w0077w0077w) {
            return false;
        }
        if (i >= ww00770077w0077w) {
            return false;
        }
        int updated = o006Fo006Fooo;
        if ((step + updated) * updated % modulus != oo006Foooo){
            o006Fo006Fooo = o006Fooooo();
            oo006Foooo = o006Fooooo();
        }
        return true;
    }

}
