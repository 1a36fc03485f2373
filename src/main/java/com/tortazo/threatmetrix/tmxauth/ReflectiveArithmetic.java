/*
 * Integer-mixing routines that turn an int, and for three of them a long key, into a new int by
 * local bit arithmetic plus calls to static methods found by reflection. Class and method names
 * come from StringDecoder applied to chars derived from the key classes. Each reflective call is
 * made with a null receiver, and any InvocationTargetException is unwrapped so the target's own
 * exception reaches the caller. The methods also read and rewrite the shared static counter and
 * remainder; in the arithmetic shown, these only decide whether extra reflective calls run, never
 * the value fed to the final step.
 */
package com.tortazo.threatmetrix.tmxauth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveArithmetic {
    /**
     * Public and mutable, and used directly as the divisor in scrambleWithKey and hashWithSeed, so
     * setting it to zero makes those checks throw ArithmeticException.
     */
    public static int modulus = 2;
    /**
     * Starts at the int default 0; every branch check compares against it and some branches
     * overwrite it, so one call's outcome steers the next call's checks.
     */
    public static int remainder;
    public static int offset = 1;
    /**
     * Shared by all four mixing methods; with its initial value, (offset + counter) * counter = 34
     * * 33 = 1122.
     */
    public static int counter = 33;

    /**
     * Scrambles input with the low four bits of key and passes the result to one reflectively
     * found method taking an int, returning that method's Integer result; the reflective calls in
     * between only adjust counter and remainder.
     */
    public static int scrambleWithKey(int input, long key) throws Throwable {
        // Shift binds tighter than XOR, so this is input ^ (156 << (key & 15)); for key = 3 it is
        // input ^ 1248, and the byte cast leaves 0..15 unchanged.
        int scrambled = input ^ 156 << (byte) (int) (key & 0xfL);

        // Both names are built at run time; getMethod is given no parameter types, so the target
        // must be a public no-argument method, and a missing class or method throws.
        Method baseMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (AlphaKey.value() ^ 0xaec728bd),
                (char) (AlphaKey.value() ^ 0xaec728a7),
                (char) (BetaKey.value() ^ 0x5b5410ab)))
                .getMethod(StringDecoder.decodePair("",
                (char) (AlphaKey.value() ^ 0xaec72844), (char) (GammaKey.value() ^ 0xf3ed71f3)));
        Object baseResult;
        try {
            baseResult = baseMethod.invoke(null);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause makes the caller see the target's exception itself rather than
            // the reflection wrapper.
            throw e.getCause();
        }
        // Unboxing fails with NullPointerException on a null result and ClassCastException on a
        // non-Integer.
        int base = (Integer) baseResult;
        // Captured before the next reflective call, while the product below reads counter again
        // afterwards, so a change made during that call affects only one factor.
        int savedCounter = counter;

        Method addendMethod = Class.forName(StringDecoder.decodePair("",
                (char) (BetaKey.value() ^ 0x5b5410fc),
                (char) (AlphaKey.value() ^ 0xaec72828)))
                .getMethod(StringDecoder.decodePair("",
                (char) (BetaKey.value() ^ 0x5b5410af),
                (char) (DeltaKey.value() ^ 0x1498e00b)));
        Object addendResult;
        try {
            addendResult = addendMethod.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // After this reset, remainder 85 can never equal a value % 2, which lies in -1..1, so
        // later checks against remainder with the default modulus take their branches.
        if ((savedCounter + (Integer) addendResult) * counter % modulus != remainder) {
            counter = 1;
            remainder = 85;
        }

        // result feeds only the check below and is not part of the returned value.
        int result = base + offset;
        Method factorMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (GammaKey.value() ^ 0xf3ed71dd), (char) (BetaKey.value() ^ 0x5b5410f8),
                (char) (DeltaKey.value() ^ 0x1498e00f)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (BetaKey.value() ^ 0x5b5410f0),
                (char) (AlphaKey.value() ^ 0xaec72845), (char) (DeltaKey.value() ^ 0x1498e00d)));
        Object factorResult;
        try {
            factorResult = factorMethod.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (result * (Integer) factorResult % modulus != remainder) {
            Method counterMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (GammaKey.value() ^ 0xf3ed7194), (char) (AlphaKey.value() ^ 0xaec7288f),
                    (char) (BetaKey.value() ^ 0x5b5410a8)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (BetaKey.value() ^ 0x5b541080),
                    (char) (AlphaKey.value() ^ 0xaec7282f)));
            Object counterResult;
            try {
                counterResult = counterMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Both replacement values come from reflective calls rather than constants, unlike the
            // fixed resets elsewhere.
            counter = (Integer) counterResult;

            Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (BetaKey.value() ^ 0x5b541086),
                    (char) (DeltaKey.value() ^ 0x1498e008)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (DeltaKey.value() ^ 0x1498e0cc), (char) (GammaKey.value() ^ 0xf3ed71b1),
                    (char) (DeltaKey.value() ^ 0x1498e009)));
            Object remainderResult;
            try {
                remainderResult = remainderMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            remainder = (Integer) remainderResult;
        }

        // This lookup passes int.class, so the target must accept a single int parameter.
        Method finishMethod = Class.forName(StringDecoder.decodePair("",
                (char) (AlphaKey.value() ^ 0xaec7282d), (char) (GammaKey.value() ^ 0xf3ed71f5)))
                .getMethod(StringDecoder.decodePair("", (char) (GammaKey.value() ^ 0xf3ed7103),
                (char) (AlphaKey.value() ^ 0xaec72820)), int.class);
        Object finishResult;
        try {
            finishResult = finishMethod.invoke(null, scrambled);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The return value depends only on input, key and the reflective targets; counter and
        // remainder are not read here.
        return (Integer) finishResult;
    }

    /**
     * Returns (input << 7) ^ 0xf357a541; for input = 1 that is 0x80 ^ 0xf357a541 = 0xf357a5c1, and
     * the check in between only resets state.
     */
    public static int shiftAndXor(int input) throws Throwable {
        int shifted = input << 7;

        int savedCounter = counter;
        // Overflow wraps silently; the product is taken from the value saved before the reflective
        // call.
        int calc = (offset + savedCounter) * savedCounter;

        Method baseMethod = Class.forName(StringDecoder.decodePair("",
                (char) (AlphaKey.value() ^ 0xaec728c3), (char) (DeltaKey.value() ^ 0x1498e004)))
                .getMethod(StringDecoder.decodePair("",
                (char) (DeltaKey.value() ^ 0x1498e00e), (char) (AlphaKey.value() ^ 0xaec7282b)));
        Object baseResult;
        try {
            baseResult = baseMethod.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        // A zero from the reflective call makes this throw ArithmeticException before the return.
        if (calc % (Integer) baseResult != remainder) {
            counter = 98;
            remainder = 88;
        }

        return shifted ^ 0xf357a541;
    }

    /**
     * Builds a mixing value from the low byte of seed and decoded constants, hands it to a
     * reflective int method, and XORs the result into input.
     */
    public static int hashWithSeed(int input, long seed) throws Throwable {
        // Only the low eight bits of seed matter; seed = 0x100 gives x = 0 ^ 0x8fc77 = 0x8fc77.
        int x = (int) (seed & 0xffL) ^ 0x8fc77;
        // Masking with 0xf and adding 1 puts base in 1..16, and it is used as a radix below;
        // Integer.parseInt throws NumberFormatException for radix 1 because radices start at 2.
        int base = (Integer.parseInt(StringDecoder.decodePair("",
                (char) (AlphaKey.value() ^ 0xaec7285f), (char) (DeltaKey.value() ^ 0x1498e005)),
                16) & 0xf) + 1;

        // Both key values are read once here and reused in the later parse, instead of calling
        // value() again.
        char key = (char) (BetaKey.value() ^ 0x5b541001);
        int alphaKey = AlphaKey.value();

        int savedCounter = counter;
        // With the initial fields, 1122 % 2 = 0 equals remainder 0, so this block runs only after
        // another call has changed remainder or counter.
        if ((offset + savedCounter) * savedCounter % modulus != remainder) {
            Method counterMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (AlphaKey.value() ^ 0xaec72846),
                    (char) (DeltaKey.value() ^ 0x1498e0a1), (char) (DeltaKey.value() ^ 0x1498e00e)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (BetaKey.value() ^ 0x5b54100e),
                    (char) (DeltaKey.value() ^ 0x1498e0d0), (char) (GammaKey.value() ^ 0xf3ed71f2)));
            Object counterResult;
            try {
                counterResult = counterMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            counter = (Integer) counterResult;
            // Like the other fixed resets, 27 cannot equal a value % 2, so later remainder checks
            // with the default modulus keep failing.
            remainder = 27;
        }

        // The arithmetic shift keeps the sign, so a negative parse stays negative, and any
        // non-negative parse below 2^18 leaves hash = 0.
        int hash = Integer.parseInt(StringDecoder.decodePair("", key,
                (char) (alphaKey ^ 0xaec7282a)), base) >> 18;
        // Wraps on overflow; for x = 0x8fc77 the square exceeds the int range, so only the low 32
        // bits are kept.
        int backup = x * x + x;

        int currentCounter = counter;
        Method addendMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (GammaKey.value() ^ 0xf3ed7127), (char) (AlphaKey.value() ^ 0xaec72828),
                (char) (GammaKey.value() ^ 0xf3ed71f1)))
                .getMethod(StringDecoder.decodePair("",
                (char) (GammaKey.value() ^ 0xf3ed71fd), (char) (BetaKey.value() ^ 0x5b5410aa)));
        Object addendResult;
        try {
            addendResult = addendMethod.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // This check compares with 0 rather than remainder, so it ignores the state left by
        // earlier branches.
        if (currentCounter * ((Integer) addendResult + currentCounter) % modulus != 0) {
            Method counterMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (GammaKey.value() ^ 0xf3ed7102),
                    (char) (BetaKey.value() ^ 0x5b5410a8)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (BetaKey.value() ^ 0x5b5410b2),
                    (char) (BetaKey.value() ^ 0x5b541024),
                    (char) (GammaKey.value() ^ 0xf3ed71f5)));
            Object counterResult;
            try {
                counterResult = counterMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            counter = (Integer) counterResult;

            Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (DeltaKey.value() ^ 0x1498e0f4), (char) (GammaKey.value() ^ 0xf3ed71f0)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (DeltaKey.value() ^ 0x1498e096), (char) (GammaKey.value() ^ 0xf3ed7184),
                    (char) (0x5b5410aa ^ BetaKey.value())));
            Object remainderResult;
            try {
                remainderResult = remainderMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            remainder = (Integer) remainderResult;
        }

        int quad = x << 2;
        Method mixMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (BetaKey.value() ^ 0x5b5410b3),
                (char) (DeltaKey.value() ^ 0x1498e03e), (char) (GammaKey.value() ^ 0xf3ed71f0)))
                .getMethod(StringDecoder.decodePair("",
                (char) (AlphaKey.value() ^ 0xaec72802), (char) (0x1498e005 ^ DeltaKey.value())),
                int.class);
        // Java masks int shift counts to their low five bits, so x << hash shifts by hash & 31
        // even if hash is negative or larger than 31.
        int mixInput = backup + hash * x * quad + quad * (x << hash);
        Object mixResult;
        try {
            mixResult = mixMethod.invoke(null, mixInput);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The reflective result is XORed into input unchanged, so applying the same mask again
        // restores input.
        return input ^ (Integer) mixResult;
    }

    /**
     * Mixes value with the low byte and low four bits of key through local arithmetic and two
     * reflective int methods; declares no checked exceptions, yet any throwable from the steps
     * still propagates.
     */
    public static int encodeBlock(int value, long key) {
        // The whole body sits in one try so that every checked exception, including unwrapped
        // reflection causes, reaches sneakyThrow.
        try {
            int savedCounter = counter;
            int product = (offset + savedCounter) * savedCounter;
            Method divisorMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (GammaKey.value() ^ 0xf3ed71fc), (char) (AlphaKey.value() ^ 0xaec72821)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (DeltaKey.value() ^ 0x1498e0a3), (char) (GammaKey.value() ^ 0xf3ed71f5)));
            Object divisorResult;
            try {
                divisorResult = divisorMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A zero divisor returned by the reflective call throws ArithmeticException here,
            // which is also rethrown through sneakyThrow.
            if (product % (Integer) divisorResult != remainder) {
                Method counterMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (GammaKey.value() ^ 0xf3ed718c),
                        (char) (AlphaKey.value() ^ 0xaec7282d)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (DeltaKey.value() ^ 0x1498e091), (char) (GammaKey.value() ^ 0xf3ed71f1)));
                Object counterResult;
                try {
                    counterResult = counterMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) counterResult;

                Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (GammaKey.value() ^ 0xf3ed71df),
                        (char) (BetaKey.value() ^ 0x5b5410a2)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (DeltaKey.value() ^ 0x1498e024),
                        (char) (AlphaKey.value() ^ 0xaec728be),
                        (char) (GammaKey.value() ^ 0xf3ed71f2)));
                Object remainderResult;
                try {
                    remainderResult = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainder = (Integer) remainderResult;
            }

            int currentCounter = counter;
            // decoy is recomputed from counter after the previous block may have replaced it, so
            // the second check sees the new state.
            int decoy = (offset + currentCounter) * currentCounter;
            Method calcMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (BetaKey.value() ^ 0x5b54108d),
                    (char) (BetaKey.value() ^ 0x5b5410ab)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (GammaKey.value() ^ 0xf3ed71e4),
                    (char) (BetaKey.value() ^ 0x5b5410af)));
            Object calcResult;
            try {
                calcResult = calcMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (decoy % (Integer) calcResult != remainder) {
                Method counterMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (GammaKey.value() ^ 0xf3ed71a8),
                        (char) (AlphaKey.value() ^ 0xaec72828)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (AlphaKey.value() ^ 0xaec728ad),
                        (char) (BetaKey.value() ^ 0x5b54101d),
                        (char) (0xf3ed71f1 ^ GammaKey.value())));
                Object counterResult;
                try {
                    counterResult = counterMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) counterResult;
                // Sets a fixed 47, which with the default modulus can never match a later % 2
                // check.
                remainder = 47;
            }

            // XOR with a constant, a seven-bit left shift that drops the top seven bits, then a
            // flip of bits 0 and 6 via 0x41.
            int shifted = ((value ^ 0x1e6af4a) << 7) ^ 0x41;

            // Only the low eight bits of key enter h; the decoded text is parsed as hex and throws
            // NumberFormatException if it is not valid hex.
            int h = (int) (0xffL & key) ^ Integer.parseInt(StringDecoder.decodeTriple("",
                    (char) (AlphaKey.value() ^ 0xaec728f0),
                    (char) (AlphaKey.value() ^ 0xaec728cc), (char) (GammaKey.value() ^ 0xf3ed71f3)),
                    16);
            // The shift count is a parsed hex value minus 650, masked to its low five bits, and
            // the sum and product wrap on overflow.
            int hash = h + ((h << (Integer.parseInt(StringDecoder.decodeTriple("",
                    (char) (DeltaKey.value() ^ 0x1498e04d),
                    (char) (BetaKey.value() ^ 0x5b541064),
                    (char) (0xf3ed71f3 ^ GammaKey.value())), 16) - 650)) + h) * ((h << 2) + h);

            // Unlike the other lookups, the class and method name are resolved in separate steps,
            // and the method must take one int, given hash.
            Class<?> saltClass = Class.forName(StringDecoder.decodeTriple("",
                    (char) (BetaKey.value() ^ 0x5b541023),
                    (char) (AlphaKey.value() ^ 0xaec728ae),
                    (char) (BetaKey.value() ^ 0x5b5410a8)));
            String saltMethodName = StringDecoder.decodePair("",
                    (char) (BetaKey.value() ^ 0x5b54104e),
                    (char) (AlphaKey.value() ^ 0xaec7282b));
            Method saltMethod = saltClass.getMethod(saltMethodName, int.class);
            Object saltResult;
            try {
                saltResult = saltMethod.invoke(null, hash);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int salt = (Integer) saltResult;

            // (parsed + 20) is shifted by the low four bits of key, so key = 5 shifts it left by 5
            // before the XOR with shifted and salt.
            int finalVal = shifted ^ salt ^ ((Integer.parseInt(StringDecoder.decodeTriple("",
                    (char) (DeltaKey.value() ^ 0x1498e03a),
                    (char) (BetaKey.value() ^ 0x5b5410e0),
                    (char) (GammaKey.value() ^ 0xf3ed71f6)), 16) + 20) << (byte) (int) (key & 0xfL));

            // The final step again needs a static method with one int parameter; its Integer
            // result is returned as is.
            Method finishMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (BetaKey.value() ^ 0x5b5410cc),
                    (char) (BetaKey.value() ^ 0x5b5410ab)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (DeltaKey.value() ^ 0x1498e0df), (char) (GammaKey.value() ^ 0xf3ed71f5)),
                    int.class);
            Object finishResult;
            try {
                finishResult = finishMethod.invoke(null, finalVal);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (Integer) finishResult;
        } catch (Throwable t) {
            // sneakyThrow never returns; writing throw in front lets the compiler accept that this
            // branch ends the method without a return value.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the same value as the initial modulus field.
     */
    public static int getModulus() {
        return 2;
    }

    /**
     * Returns the same value as the initial offset field.
     */
    public static int getOffset() {
        return 1;
    }

    public static int getBase() {
        return 10;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
