/*
 * Encrypts and decrypts byte arrays, and wraps an input stream for decryption, using a caller's
 * key and IV with algorithm and transformation names built by StringDecoder. Before any cipher is
 * built, each method compares arithmetic on the public static fields with Integer results of
 * static methods that it looks up reflectively by decoded names. Depending on the result, it may
 * reassign seedValue and checkValue, which all three methods and any outside caller share.
 * Failures inside the reflective targets are unwrapped from InvocationTargetException, and each
 * method passes what it catches out through sneakyThrow.
 */
package com.tortazo.threatmetrix.tmxauth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Every cipher call first runs an opaque consistency check that may rewrite the static state below.
public class CipherHelper {
    /**
     * With the initial values, (85 + 1) * 85 = 7310, and 7310 % 2 = 0 equals checkValue, so the
     * modulus-based first comparisons in decryptBytes and decryptStream pass until something
     * changes these fields.
     */
    public static int checkValue = 0;
    public static int modulus = 2;
    public static int seedValue = 85;
    public static int increment = 1;
    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getThirtySix() {
        return 36;
    }

    /**
     * Decrypts the whole array in a single doFinal call. A key, IV or padding the cipher rejects
     * surfaces as that Cipher exception with its original type.
     */
    public static byte[] decryptBytes(final byte[] data, final byte[] key, final byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            if ((seedValue + increment) * seedValue%modulus != checkValue) {
                seedValue = 83;
                try {
                    // Invokes a no-argument static method found by a decoded class and method name
                    // and stores its Integer result. Throwing the cause keeps the target's own
                    // exception in place of the reflection wrapper.
                    checkValue = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0xF3ED71D2 ^ KeyTableA.getTwo()), (char) (0x1498E097 ^ KeyTableB.getOne()), (char) (0xF3ED71F2 ^ KeyTableA.getTwo())))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0xAEC728DA ^ KeyProviderA.getZero()), (char) (0x1498E0F0 ^ KeyTableB.getOne()), (char) (0x1498E009 ^ KeyTableB.getOne())))
                            .invoke(null)).intValue();
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Recomputed after the possible reassignment above, so it uses the current seedValue.
            final int current = (seedValue + increment) * seedValue%modulus;
            final int expected;
            try {
                expected = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC7284B ^ KeyProviderA.getZero()), (char) (0xAEC7282E ^ KeyProviderA.getZero())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5B5410D0 ^ KeyProviderB.getKey()), (char) (0xAEC7282F ^ KeyProviderA.getZero())))
                        .invoke(null)).intValue();
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On a mismatch, seedValue and checkValue are both replaced by further reflective
            // results, seedValue first.
            if (current != expected) {
                try {
                    seedValue = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC72853 ^ KeyProviderA.getZero()), (char) (0xAEC7282C ^ KeyProviderA.getZero())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5B54103C ^ KeyProviderB.getKey()), (char) (0xF3ED71F2 ^ KeyTableA.getTwo())))
                            .invoke(null)).intValue();
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                try {
                    checkValue = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x1498E0A1 ^ KeyTableB.getOne()), (char) (0x1498E0D2 ^ KeyTableB.getOne()), (char) (0x5B5410AE ^ KeyProviderB.getKey())))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0xAEC7283A ^ KeyProviderA.getZero()), (char) (0x5B541083 ^ KeyProviderB.getKey()), (char) (0x1498E00B ^ KeyTableB.getOne())))
                            .invoke(null)).intValue();
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            final SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeWithTwoKeys("", (char) (0xAEC7288B ^ KeyProviderA.getZero()), (char) (0xF3ED71F0 ^ KeyTableA.getTwo())));
            final Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC7281D ^ KeyProviderA.getZero()), (char) (0x5B5410A2 ^ KeyProviderB.getKey())));
            // Mode 2 is Cipher.DECRYPT_MODE. init must come before doFinal, and it rejects a key
            // or IV that does not fit the transformation.
            cipher.init(getTwo(), keySpec, ivSpec);
            return cipher.doFinal(data);
        }
        catch (Throwable thrown) {
            // sneakyThrow throws on its own, so this throw only satisfies the compiler. The caught
            // throwable reaches the caller with its original type, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same pattern as decryptBytes, but builds the key spec before the checks and
     * takes the divisor from a reflective call instead of modulus.
     */
    public static byte[] encryptBytes(final byte[] data, final byte[] key, final byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeWithThreeKeys("", (char) (0xAEC728BF ^ KeyProviderA.getZero()), (char) (0xAEC728CA ^ KeyProviderA.getZero()), (char) (0xF3ED71F6 ^ KeyTableA.getTwo())));
            // With seedValue 85 and increment 1 the product is 7310. A divisor of 0 would throw
            // ArithmeticException, which leaves through sneakyThrow.
            final int product = (seedValue + increment) * seedValue;
            final int divisor;
            try {
                divisor = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5B541061 ^ KeyProviderB.getKey()), (char) (0xF3ED7116 ^ KeyTableA.getTwo()), (char) (0xF3ED71F6 ^ KeyTableA.getTwo())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x1498E089 ^ KeyTableB.getOne()), (char) (0xAEC7282F ^ KeyProviderA.getZero())))
                        .invoke(null)).intValue();
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product%divisor != checkValue) {
                try {
                    seedValue = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC728ED ^ KeyProviderA.getZero()), (char) (0x1498E008 ^ KeyTableB.getOne())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC7281A ^ KeyProviderA.getZero()), (char) (0xF3ED71F5 ^ KeyTableA.getTwo())))
                            .invoke(null)).intValue();
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // While modulus stays 2, remainders lie between -1 and 1, so storing 94 makes the
                // later comparison against checkValue fail and its branch run.
                checkValue = 94;
            }
            try {
                final int base;
                try {
                    base = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5B5410AD ^ KeyProviderB.getKey()), (char) (0xF3ED71F1 ^ KeyTableA.getTwo())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC728E5 ^ KeyProviderA.getZero()), (char) (0x1498E00D ^ KeyTableB.getOne())))
                            .invoke(null)).intValue();
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final int factor;
                try {
                    factor = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xF3ED71B0 ^ KeyTableA.getTwo()), (char) (0x5B5410AC ^ KeyProviderB.getKey())))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5B5410F1 ^ KeyProviderB.getKey()), (char) (0xAEC728D8 ^ KeyProviderA.getZero()), (char) (0x1498E00D ^ KeyTableB.getOne())))
                            .invoke(null)).intValue();
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Both base and factor come from reflective calls. On a mismatch, seedValue
                // becomes 38 and checkValue takes another reflective result.
                if ((base + increment) * factor%modulus != checkValue) {
                    seedValue = 38;
                    try {
                        checkValue = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0xAEC72812 ^ KeyProviderA.getZero()), (char) (0xAEC72867 ^ KeyProviderA.getZero()), (char) (0x5B5410AF ^ KeyProviderB.getKey())))
                                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC72801 ^ KeyProviderA.getZero()), (char) (0x5B5410A8 ^ KeyProviderB.getKey())))
                                .invoke(null)).intValue();
                    }
                    catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            catch (Exception e2) {
                // Passes the exception on unchanged; the outer catch then sends it through
                // sneakyThrow.
                throw e2;
            }
            final Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithTwoKeys("", (char) (0x5B54109D ^ KeyProviderB.getKey()), (char) (0xF3ED71F5 ^ KeyTableA.getTwo())));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(getOne(), keySpec, ivSpec);
            return cipher.doFinal(data);
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a cipher initialised for decryption and returns a DecryptingInputStream built from it
     * and the source stream. This method does not read data itself.
     */
    public static InputStream decryptStream(final InputStream data, final byte[] key, final byte[] iv) throws IOException {
        try {
            final IvParameterSpec ivSpec;
            try {
                ivSpec = new IvParameterSpec(iv);
            }
            catch (Exception e2) {
                // Only the message is carried into the IOException; the original exception is not
                // attached as its cause.
                throw new IOException(e2.getMessage());
            }
            // If this fails, seedValue is reset reflectively and checkValue is set to 25. A second
            // comparison then uses a reflectively obtained addend in place of increment.
            if ((seedValue + increment)*seedValue%modulus != checkValue) {
                try {
                    seedValue = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0xAEC728BF ^ KeyProviderA.getZero()), (char) (0x1498E0EE ^ KeyTableB.getOne()), (char) (0x5B5410AF ^ KeyProviderB.getKey())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC7281F ^ KeyProviderA.getZero()), (char) (0xF3ED71F5 ^ KeyTableA.getTwo())))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                checkValue = 25;
                final int addend;
                try {
                    addend = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0xF3ED7128 ^ KeyTableA.getTwo()), (char) (0xAEC72814 ^ KeyProviderA.getZero()), (char) (0xAEC7282A ^ KeyProviderA.getZero())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0xF3ED7172 ^ KeyTableA.getTwo()), (char) (0x5B5410AD ^ KeyProviderB.getKey())))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // While modulus is 2, the remainder is -1, 0 or 1, so it differs from the 25 just
                // stored. seedValue then becomes 47 and checkValue is replaced reflectively.
                if ((seedValue + addend)
                        * seedValue%modulus != checkValue) {
                    seedValue = 47;
                    try {
                        checkValue = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xAEC7288B ^ KeyProviderA.getZero()), (char) (0xAEC7282B ^ KeyProviderA.getZero())))
                                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5B54109F ^ KeyProviderB.getKey()), (char) (0xF3ED71FB ^ KeyTableA.getTwo())))
                                .invoke(null)).intValue();
                    }
                    catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            try {
                SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeWithThreeKeys("", (char) (0xAEC728F3 ^ KeyProviderA.getZero()), (char) (0x1498E030 ^ KeyTableB.getOne()), (char) (0x5B5410A8 ^ KeyProviderB.getKey())));
                final Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithTwoKeys("", (char) (0x1498E08D ^ KeyTableB.getOne()), (char) (0xF3ED71F4 ^ KeyTableA.getTwo())));
                // 2 is Cipher.DECRYPT_MODE, as in decryptBytes.
                cipher.init(getTwo(), keySpec, ivSpec);
                return new DecryptingInputStream(data, cipher);
            }
            catch (Exception e2) {
                // Failures in building the key spec, looking up the cipher or init become an
                // IOException carrying only the message.
                throw new IOException(e2.getMessage());
            }
        }
        catch (Throwable thrown) {
            // The outer catch also receives those IOExceptions and any reflective failures, and
            // rethrows them unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
