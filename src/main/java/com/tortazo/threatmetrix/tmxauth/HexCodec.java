/*
 * Converts between hex text and byte arrays: hexToBytes reads two characters per output byte and
 * combines a high and a low digit value, and bytesToHex writes two characters per byte by indexing
 * a digit table built once in the static block. Digit parsing and many counter updates go through
 * methods looked up by reflection from names decoded at runtime, and every such call unwraps
 * InvocationTargetException so the caller sees the underlying throwable. The public static fields
 * stateA, stateB and modulus are shared by all methods and by every call; they are compared and
 * reassigned around the conversions, but the bytes and characters produced never depend on them.
 */
package com.tortazo.threatmetrix.tmxauth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Class to handle encoding/decoding of Hex strings to byte arrays.
 */
public class HexCodec {

    // Internal state counters, updated independently of the encoded/decoded values
    public static int stateA = 77;
    public static int offsetA = 1;
    public static int modulus = 2;
    /**
     * Starts at 0, the default int value, which the first check in the static block compares
     * against.
     */
    public static int stateB;

    /**
     * Its order decides which character stands for each nibble value 0 to 15, and bytesToHex
     * assumes at least 16 entries.
     */
    private final static char[] HEX_DIGITS;

    static {
        try {
            // Read once and reused below to build digitKey for the table decoding.
            int firstKey = FirstCharKey.value();
            // The initializers above have run, so this is (1 + 77) * 77 = 6006 and 6006 % 2 = 0,
            // equal to stateB 0, so the reflective call is skipped at load.
            if ((offsetA + stateA) * stateA % modulus != stateB) {
                // Static method whose class and name are stored encoded
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (FourthCharKey.value() ^ 0x5b5410e3),
                        (char) (ThirdCharKey.value() ^ 0xaec7283e),
                        (char) (ThirdCharKey.value() ^ 0xaec7282c)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (FourthCharKey.value() ^ 0x5b5410b7),
                        (char) (ThirdCharKey.value() ^ 0xaec72820)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = (Integer) result;
                stateB = 49;
            }
            int digitKey = firstKey ^ 0x1498e026;
            // With unchanged values 77 * 78 % 2 = 0, so this branch is also skipped and only the
            // digit table is built.
            if (stateA * (offsetA + stateA) % modulus != 0) {
                stateA = 69;
                Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (FourthCharKey.value() ^ 0x5b54105a),
                        (char) (ThirdCharKey.value() ^ 0xaec72820)))
                        .getMethod(StringDecoder.decode("",
                        (char) (FirstCharKey.value() ^ 0x1498e0a8),
                        (char) (FirstCharKey.value() ^ 0x1498e03a),
                        (char) (FirstCharKey.value() ^ 0x1498e00a)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) result;
            }
            HEX_DIGITS = StringDecoder.decodeWithTwoKeys("",
                    (char) digitKey, (char) (FirstCharKey.value() ^ 0x1498e00b)).toCharArray();
        } catch (Throwable thrown) {
            // A static initializer cannot throw checked exceptions, so rethrow passes any failure
            // out unchanged; the JVM then fails class initialization, wrapping anything that is
            // not an Error, and later uses of the class fail too.
            throw rethrow(thrown);
        }
    }

    public static int getConstantTwo() {
        return 2;
    }

    /**
     * A null src throws at length(), an empty one gives an empty array, and the length must be
     * even: for "abc" the array has one slot and reading index 3 throws
     * StringIndexOutOfBoundsException.
     */
    public static byte[] hexToBytes(String src) throws Throwable {
        int len = src.length();
        byte[] dst = new byte[len / 2];

        int v;
        // srcIndex steps by two characters while dstIndex steps by one byte, so position 2k fills
        // byte k.
        for (int srcIndex = 0, dstIndex = 0; srcIndex < len; srcIndex += 2, ++dstIndex) {
            char highChar = src.charAt(srcIndex);
            // Digit parser resolved by its encoded class and method name
            Class<?> parserClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SecondCharKey.value() ^ 0xf3ed71e5), (char) (SecondCharKey.value() ^ 0xf3ed71f5)));
            String parserName = StringDecoder.decodeWithTwoKeys("",
                    (char) (FirstCharKey.value() ^ 0x1498e064),
                    (char) (ThirdCharKey.value() ^ 0xaec7282f));
            Method parser = parserClass.getDeclaredMethod(parserName, char.class);
            Object highResult;
            try {
                highResult = parser.invoke(null, highChar);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The high digit is weighted by 16, so in "3a" the 3 becomes 48 before the low digit
            // is added.
            v = (Integer) highResult * 16;

            int current = stateA;
            Method counterMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (FirstCharKey.value() ^ 0x1498e0fe), (char) (FirstCharKey.value() ^ 0x1498e00b)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (FourthCharKey.value() ^ 0x5b541046),
                    (char) (FirstCharKey.value() ^ 0x1498e009)));
            Object counter;
            try {
                counter = counterMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This check can only rewrite stateA and modulus; v is already fixed and is left
            // alone.
            if (current * ((Integer) counter + current) % modulus != 0) {
                stateA = 24;
                Method modulusMethod = Class.forName(StringDecoder.decode("",
                        (char) (ThirdCharKey.value() ^ 0xaec72887),
                        (char) (FourthCharKey.value() ^ 0x5b54102f),
                        (char) (FourthCharKey.value() ^ 0x5b5410ab)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SecondCharKey.value() ^ 0xf3ed713e),
                        (char) (FourthCharKey.value() ^ 0x5b5410c3),
                        (char) (SecondCharKey.value() ^ 0xf3ed71f0)));
                Object newModulus;
                try {
                    newModulus = modulusMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                modulus = (Integer) newModulus;
            }

            char lowChar = src.charAt(srcIndex + 1);
            Method lowParser = Class.forName(StringDecoder.decode("",
                    (char) (FourthCharKey.value() ^ 0x5b5410c9),
                    (char) (ThirdCharKey.value() ^ 0xaec7282c),
                    (char) (0xaec7282c ^ ThirdCharKey.value())))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (FirstCharKey.value() ^ 0x1498e0ad), (char) (SecondCharKey.value() ^ 0xf3ed71fa)),
                    char.class);
            Object lowResult;
            try {
                lowResult = lowParser.invoke(null, lowChar);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // For "3a", if the parser yields 3 and 10 as hex digits do, v becomes 48 + 10 = 58.
            v += (Integer) lowResult;

            // The cast keeps the low eight bits, so "ff" gives 15 * 16 + 15 = 255 and stores -1.
            dst[dstIndex] = (byte)v;
        }

        return dst;
    }

    public static int getConstantNinetyFive() {
        return 95;
    }

    public static int getConstantOne() {
        return 1;
    }

    /**
     * A null src throws at length; an empty array returns "" after a single pass of the counter
     * check.
     */
    public static String bytesToHex(byte[] src) throws Throwable {
        StringBuilder sb = new StringBuilder(src.length * 2);
        int length = src.length;
        int index = 0;
        char c;

        // The counter check comes before the end test, so it runs length + 1 times, once more
        // after the last byte.
        while (true) {
            int current = stateA;
            if (current * (offsetA + current) % modulus != 0) {
                stateA = 98;
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (FirstCharKey.value() ^ 0x1498e033),
                        (char) (FirstCharKey.value() ^ 0x1498e084),
                        (char) (ThirdCharKey.value() ^ 0xaec7282a)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (FourthCharKey.value() ^ 0x5b541045),
                        (char) (ThirdCharKey.value() ^ 0xaec7282d)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) result;
            }
            if (index >= length) {
                return sb.toString();
            }

            byte v = src[index];
            int updated = stateA;
            // The product uses stateA as reassigned above, and the divisor comes from a reflective
            // call, so both can differ on each iteration.
            int product = (offsetA + updated) * updated;
            Method divisorMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (FourthCharKey.value() ^ 0x5b5410c0),
                    (char) (ThirdCharKey.value() ^ 0xaec7282e)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (0xaec7282a ^ ThirdCharKey.value()), (char) (SecondCharKey.value() ^ 0xf3ed71fa)));
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % (Integer) divisor != stateB) {
                Method stateAMethod = Class.forName(StringDecoder.decode("",
                        (char) (FourthCharKey.value() ^ 0x5b5410ad),
                        (char) (ThirdCharKey.value() ^ 0xaec72886),
                        (char) (FourthCharKey.value() ^ 0x5b5410a8)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (FourthCharKey.value() ^ 0x5b54104f),
                        (char) (FourthCharKey.value() ^ 0x5b5410a9)));
                Object newStateA;
                try {
                    newStateA = stateAMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = (Integer) newStateA;
                Method stateBMethod = Class.forName(StringDecoder.decode("",
                        (char) (ThirdCharKey.value() ^ 0xaec728ac),
                        (char) (SecondCharKey.value() ^ 0xf3ed7170),
                        (char) (ThirdCharKey.value() ^ 0xaec7282f)))
                        .getMethod(StringDecoder.decode("",
                        (char) (ThirdCharKey.value() ^ 0xaec72874),
                        (char) (FourthCharKey.value() ^ 0x5b5410db),
                        (char) (SecondCharKey.value() ^ 0xf3ed71f2)));
                Object newStateB;
                try {
                    newStateB = stateBMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) newStateB;
            }

            // Masking after the shift undoes sign extension: for v = -1 (0xff), v >> 4 is -1, and
            // -1 & 0x0f = 15, so both nibbles index entry 15.
            c = HEX_DIGITS[(v >> 4) & 0x0f];
            sb.append(c);
            c = HEX_DIGITS[v & 0x0f];
            sb.append(c);
            index++;
        }
    }

    /**
     * Maps one character to its digit value, taking upper and lower case letters alike; the
     * counter check runs only for decimal digits.
     */
    private static int hexDigitValue(char hexDigit) throws Throwable {

        if ('0' <= hexDigit && hexDigit <= '9') {

            int current = stateA;
            int offset = offsetA;
            // With the initial values (77 + 1) * 77 % 2 = 0 equals stateB 0, so no state changes.
            if ((current + offset) * current % modulus != stateB) {
                stateA = 53;
                stateB = 53;
                // With offsetA 1 this is 54 * 53 = 2862, tested against the reflective result
                // below.
                int product = (offset + 53) * 53;
                Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (FirstCharKey.value() ^ 0x1498e0d4), (char) (SecondCharKey.value() ^ 0xf3ed71f5)))
                        .getMethod(StringDecoder.decode("",
                        (char) (FirstCharKey.value() ^ 0x1498e0ea),
                        (char) (FourthCharKey.value() ^ 0x5b54107f),
                        (char) (FourthCharKey.value() ^ 0x5b5410af)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (product % (Integer) result != stateB) {
                    stateA = 91;
                    stateB = 14;
                }
            }

            return hexDigit - '0';
        }
        else if ('A' <= hexDigit && hexDigit <= 'F') {
        	// 'C' gives 'C' - 'A' + 10 = 12.
        	return hexDigit - 'A' + 10;        	
        }
        else if ('a' <= hexDigit && hexDigit <= 'f') {
        	return hexDigit - 'a' + 10;
        }

        // Any character outside 0-9, A-F and a-f yields -1 rather than throwing.
        return -1;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // any throwable leaves unchanged; the declared RuntimeException return only lets callers
        // write throw rethrow(x), and it never actually returns.
        throw (T) thrown;
    }
}
