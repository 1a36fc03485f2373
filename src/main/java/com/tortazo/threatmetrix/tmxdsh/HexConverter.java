/*
 * Converts between byte arrays and hex strings, two characters per byte, using a digit table
 * decoded once in the static initializer. Alongside the conversion, each method evaluates
 * arithmetic checks over the shared public static fields stateA to stateD. When a check fires, it
 * calls no-argument static methods found by reflection from decoded names and stores their integer
 * results back into those fields. The static initializer must complete before any conversion can
 * run, because toHexString reads hexDigits, and any failure there is rethrown through sneakyThrow.
 * fromHexString gets each digit's value from char-to-int methods that are also looked up
 * reflectively.
 */
package com.tortazo.threatmetrix.tmxdsh;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexConverter {

	// Values for the state checks below, updated through reflective calls
	public static int stateA = 1;

	/**
	 * Set to 2 by the static initializer and used as the divisor in every check. While stateA is
	 * 1, a check of the form c * (stateA + c) % stateB multiplies two consecutive integers, so it
	 * gives 0 and the guarded block is skipped.
	 */
	public static int stateB;

	/**
	 * Set to 99 at class load and afterwards overwritten with constants or with integers returned
	 * by the reflective calls.
	 */
	public static int stateC;

	/**
	 * Starts at the int default 0 and is the value the per-call check results are compared
	 * against.
	 */
	public static int stateD;

    /**
     * An array of chars used to convert numbers to hex
     */
    private static final char[] hexDigits;

    static {
        try {
            stateC = 99;
            stateB = 2;
            // Computed before the check, so this seed read happens ahead of any reflective call;
            // it is one of the two keys used to decode hexDigits.
            char firstKey = (char) (SeedProvider.getSeed() ^ 0x92a33458);
            int current = stateC;
            // At load time stateA is 1, current is 99 and stateB is 2, so this is 100 * 99 % 2 =
            // 0: the reflective block is skipped and control goes straight to decoding hexDigits.
            if ((stateA + current) * current % stateB != 0) {
                Method check = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SeedSource.getSeed() ^ 0x7913226),
                        (char) (SeedProvider.getSeed() ^ 0x92a334b9),
                        (char) (SeedProvider.getSeed() ^ 0x92a334eb)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (SeedSource.getSeed() ^ 0x791326d),
                        (char) (SeedHolder.getSeed() ^ 0x3eb75b15)));
                Object[] noArgs = new Object[0];
                Object checkResult;
                try {
                    checkResult = check.invoke(null, noArgs);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause means the catch at the end of the initializer sees the
                    // invoked method's own exception rather than the reflection wrapper.
                    throw e.getCause();
                }
                // The invoked method must return an Integer; anything else fails the cast, and a
                // null result fails on unboxing.
                if ((current + ((Integer) checkResult).intValue()) * stateC % stateB != stateD) {
                    Method update = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SeedProvider.getSeed() ^ 0x92a33428),
                            (char) (SeedInitializer.initAndGetInt() ^ 0x986a5969),
                            (char) (SeedSource.getSeed() ^ 0x791327e)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (SeedInitializer.initAndGetInt() ^ 0x986a593b),
                            (char) (SeedHolder.getSeed() ^ 0x3eb75b13)));
                    Object[] updateArgs = new Object[0];
                    Object updateResult;
                    try {
                        updateResult = update.invoke(null, updateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateC = (Integer) updateResult;
                    stateD = 62;
                }
                // These assignments run whether or not the inner branch fired, so stateC and
                // stateD end as 61 and 79 whenever the outer branch is entered.
                stateC = 61;
                stateD = 79;
            }
            // toHexString indexes this array with values from 0 to 15, so the decoded text must
            // have at least sixteen characters.
            hexDigits = StringDecoder.decodeWithTwoKeys("", firstKey,
                    (char) (SeedHolder.getSeed() ^ 0x3eb75b10)).toCharArray();
        } catch (Throwable thrown) {
            // A static initializer cannot throw checked exceptions, and sneakyThrow lets any
            // Throwable leave it anyway. The JVM wraps a non-Error in ExceptionInInitializerError,
            // after which the class cannot be used.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns an array of bytes into a string representing each byte as an
     * unsigned hex number.
     *
     * @param bytes the byte array to convert to string
     * @return the hex string
     */
    public static String toHexString(byte[] bytes) throws Throwable {
        // The capacity is exact, because each byte produces two characters. A null array throws
        // NullPointerException here, and an empty array returns an empty string.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        int length = bytes.length;
        int current = stateC;
        // This uses the same parity check as the initializer: with stateA 1 and stateB 2 it gives
        // 0 for any stateC, so the two reflective updates are skipped.
        if (current * (stateA + current) % stateB != 0) {
            Method first = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedProvider.getSeed() ^ 0x92a33481),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a595e),
                    (char) (SeedSource.getSeed() ^ 0x791327e)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedSource.getSeed() ^ 0x79132f7),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a59fe),
                    (char) (SeedSource.getSeed() ^ 0x791327d)));
            Object[] firstArgs = new Object[0];
            Object firstResult;
            try {
                firstResult = first.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateC = (Integer) firstResult;
            Method second = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedProvider.getSeed() ^ 0x92a3345f),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a591e)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedProvider.getSeed() ^ 0x92a334b8),
                    (char) (SeedSource.getSeed() ^ 0x791327e)));
            Object[] secondArgs = new Object[0];
            Object secondResult;
            try {
                secondResult = second.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateA = (Integer) secondResult;
        }
        for (int i = 0; i < length; i++) {
            byte b = bytes[i];
            char[] digits = hexDigits;
            // Masking after the arithmetic shift removes the sign bits. For (byte) 0xAB, which is
            // -85, b >> 4 is -6, and -6 & 0xf gives 10; b & 0xf gives 11. The byte is therefore
            // written as the digits at indices 10 and 11.
            hex.append(digits[b >> 4 & 0xf]);
            hex.append(digits[b & 0xf]);
            int before = stateC;
            // This lookup and call run once per byte whatever the flags hold, so a failure in it
            // aborts the conversion even after some digits have been appended.
            Method check = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a59af),
                    (char) (SeedHolder.getSeed() ^ 0x3eb75b9b),
                    (char) (SeedProvider.getSeed() ^ 0x92a334ef)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedSource.getSeed() ^ 0x791325c),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a591f)));
            Object[] checkArgs = new Object[0];
            Object checkResult;
            try {
                checkResult = check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // When the sum times stateC leaves a remainder other than stateD, the fields are reset
            // to fixed values. The hex output already appended is unaffected either way.
            if ((before + ((Integer) checkResult).intValue()) * stateC % stateB != stateD) {
                stateC = 94;
                stateD = 64;
            }
        }
        return hex.toString();
    }

    /**
     * Turns a string representing a sequence of unsigned hex bytes into
     * an array of bytes.
     *
     * @param str  the string to parse as hex bytes
     * @return the parsed bytes
     */
    public static byte[] fromHexString(String str) throws Throwable {
        int length = str.length();
        // Integer division rounds an odd length down. The loop still reads charAt(i + 1), so a
        // string such as "abc" throws StringIndexOutOfBoundsException on its final character.
        byte[] bytes = new byte[length / 2];
        int current = stateC;
        if (current * (stateA + current) % stateB != 0) {
            Method update = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedProvider.getSeed() ^ 0x92a33434),
                    (char) (SeedSource.getSeed() ^ 0x791327d)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedHolder.getSeed() ^ 0x3eb75b08),
                    (char) (SeedSource.getSeed() ^ 0x791324f),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a591e)));
            Object[] updateArgs = new Object[0];
            Object updateResult;
            try {
                updateResult = update.invoke(null, updateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateC = (Integer) updateResult;
            stateA = 14;
        }
        int i = 0;
        while (i < length) {
            Object[] firstArgs = new Object[1];
            char firstChar = str.charAt(i);
            // The digit method is resolved by decoded class and method names with
            // getDeclaredMethod, so it may be non-public. It must take one char and return an int,
            // which is boxed to Integer.
            Class<?> digitClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedSource.getSeed() ^ 0x791327d),
                    (char) (SeedHolder.getSeed() ^ 0x3eb75b17)));
            String digitMethodName = StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedSource.getSeed() ^ 0x7913226),
                    (char) (SeedProvider.getSeed() ^ 0x92a334f7),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a591e));
            Class[] parameterTypes = new Class[1];
            // The same char.class array element is reused as the parameter type for the second
            // digit lookup below.
            Class charType = parameterTypes[0] = char.class;
            Method firstDigit = digitClass.getDeclaredMethod(digitMethodName, parameterTypes);
            firstArgs[0] = firstChar;
            Object firstResult;
            try {
                firstResult = firstDigit.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int firstIndex = (Integer) firstResult;
            Object[] secondArgs = new Object[1];
            char secondChar = str.charAt(i + 1);
            Method secondDigit = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a59c4),
                    (char) (SeedSource.getSeed() ^ 0x791327a)))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedHolder.getSeed() ^ 0x3eb75b61),
                    (char) (SeedProvider.getSeed() ^ 0x92a334e9)),
                    charType);
            secondArgs[0] = secondChar;
            Object secondResult;
            try {
                secondResult = secondDigit.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int secondIndex = (Integer) secondResult;
            // The high digit is weighted by 16 and the cast keeps the low eight bits. Digits 1 and
            // 10 give 26; digits 15 and 15 give 255, which is stored as (byte) -1.
            bytes[i / 2] = (byte)(firstIndex * 16 + secondIndex);
            // i steps by two, so i / 2 above maps each character pair to its byte slot.
            i += 2;
            int before = stateC;
            // This check runs after every byte. While stateA and stateB keep their initial values
            // it is always 0, so the update is skipped.
            if (before * (stateA + before) % stateB != 0) {
                Method update = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SeedInitializer.initAndGetInt() ^ 0x986a59d6),
                        (char) (SeedSource.getSeed() ^ 0x7913276)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SeedSource.getSeed() ^ 0x79132ae),
                        (char) (SeedHolder.getSeed() ^ 0x3eb75b2f),
                        (char) (SeedSource.getSeed() ^ 0x791327a)));
                Object[] updateArgs = new Object[0];
                Object updateResult;
                try {
                    updateResult = update.invoke(null, updateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateC = (Integer) updateResult;
                stateA = 63;
            }
        }
        return bytes;
    }

    /**
     * Maps '0' to '9' to 0 to 9, 'A' to 'F' and 'a' to 'f' to 10 to 15, and any other character to
     * -1. For example, 'C' gives 12 and 'g' gives -1.
     */
    private static int hexDigitValue(char c) throws Throwable {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('A' <= c && c <= 'F') {
            // Only the uppercase branch performs reflective calls, so only uppercase digits can
            // fail with an exception from them.
            Method check = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedSource.getSeed() ^ 0x791322a),
                    (char) (SeedInitializer.initAndGetInt() ^ 0x986a591e)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedProvider.getSeed() ^ 0x92a334ef),
                    (char) (SeedProvider.getSeed() ^ 0x92a334e4)));
            Object[] checkArgs = new Object[0];
            Object checkResult;
            try {
                checkResult = check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) checkResult;
            int offset = stateA;
            int modulus = stateB;
            // value times (value + offset) is a product of consecutive integers when offset is 1,
            // so modulo 2 it is 0 and the nested updates are skipped. Any Throwable from those
            // calls escapes before the return.
            if (value * (value + offset) % modulus != 0) {
                int current = stateC;
                if (current * (offset + current) % modulus != 0) {
                    Method firstUpdate = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SeedInitializer.initAndGetInt() ^ 0x986a59c1),
                            (char) (SeedSource.getSeed() ^ 0x791323e),
                            (char) (SeedHolder.getSeed() ^ 0x3eb75b11)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("",
                            (char) (SeedHolder.getSeed() ^ 0x3eb75b25),
                            (char) (SeedInitializer.initAndGetInt() ^ 0x986a59bf),
                            (char) (SeedSource.getSeed() ^ 0x791327d)));
                    Object[] firstArgs = new Object[0];
                    Object firstResult;
                    try {
                        firstResult = firstUpdate.invoke(null, firstArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateC = (Integer) firstResult;
                    stateA = 12;
                }
                Method secondUpdate = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SeedHolder.getSeed() ^ 0x3eb75b4b),
                        (char) (SeedProvider.getSeed() ^ 0x92a334ef)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SeedProvider.getSeed() ^ 0x92a33443),
                        (char) (SeedProvider.getSeed() ^ 0x92a33499),
                        (char) (SeedProvider.getSeed() ^ 0x92a334ea)));
                Object[] secondArgs = new Object[0];
                Object secondResult;
                try {
                    secondResult = secondUpdate.invoke(null, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateC = (Integer) secondResult;
                stateA = 70;
            }
            // For 'C' this is 67 - 65 + 10 = 12.
            return c - 'A' + 10;
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        // Invalid characters return -1 instead of throwing.
        return -1;
    }

	public static int getOne() {
		return 1;
	}

	public static int getLimit() {
		return 81;
	}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type is never actually produced; it only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

}
