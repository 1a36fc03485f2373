/*
 * Sets up symmetric ciphers from caller-supplied key and IV bytes. It either wraps an InputStream
 * for streamed decryption, or decrypts or encrypts a whole byte array in one doFinal call.
 * Algorithm and transformation names are built at run time by ennenen from char codes, and so are
 * the class and method names for reflective zero-argument calls. Checks on the public static int
 * fields decide whether those reflective calls run and rewrite the fields, but no cipher result
 * reads them. All failures leave through rethrow$, so callers see the original throwable type.
 */
package com.tortazo.threatmetrix.tmxdsh;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class eneeeee {

    /**
     * f0066fff0066f and ff0066ff0066f feed the guards x*(f0066fff0066f+x)%ff0066ff0066f. With the
     * starting values 1 and 2, x*(x+1) is a product of consecutive integers and is therefore even,
     * so the guard is 0 for every x. Int overflow does not change this, because wraparound keeps
     * parity. For example, x=3 gives 3*4=12, and 12%2=0.
     */
    public static int f0066fff0066f = 1;
    public static int ff0066ff0066f = 2;
    /**
     * Defaults to 0, the value the guards in the two array methods compare against; any branch
     * that runs overwrites it with 51, 19, 97 or a reflective result.
     */
    public static int fff0066f0066f;
    public static int fffff0066f = 3;

    public static int f00660066ff0066f() {
        return 43;
    }

    /**
     * Builds a decrypt-mode cipher and returns a new eeneeee built from the source stream and that
     * cipher. No data is read or decrypted in this method itself.
     */
    public static InputStream w0077007700770077w0077(InputStream libraryInputStream, byte[] secretKeyBytes, byte[] ivParameterSpecBytes) throws IOException{
        try {
            Cipher eiaCipher;
            IvParameterSpec ivParameterSpec;
            SecretKeySpec secretKey;

            try{
                ivParameterSpec = new IvParameterSpec(ivParameterSpecBytes);
                secretKey = new SecretKeySpec(secretKeyBytes, ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf3), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bd3), (char) (ennneen.b00620062b006200620062() ^ 0x7913279)));
                eiaCipher = Cipher.getInstance(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334dd), (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }

            // State check; the reflective call refreshes the state value
            int current = fffff0066f;
            // With fffff0066f at 3 and f0066fff0066f at 1, 3*4%2 is 0, so this block is skipped.
            // Inside it, 38*73=2774 is also even, so the inner reflective block is skipped as
            // well.
            if (current * (f0066fff0066f + current) % ff0066ff0066f != 0) {
                fffff0066f = 38;
                f0066fff0066f = 35;
                if (38 * (35 + 38) % ff0066ff0066f != 0) {
                    Method method = Class.forName(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59fd), (char) (ennneen.b00620062b006200620062() ^ 0x79132bd), (char) (eenneen.bbbb006200620062() ^ 0x92a334ea))).getMethod(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b20), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)));
                    Object result;
                    try {
                        result = method.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        // Unwrapping makes the invoked method's own exception propagate through
                        // the outer catch and rethrow$, instead of the reflection wrapper.
                        throw e.getCause();
                    }
                    fffff0066f = (Integer) result;
                    f0066fff0066f = 84;
                }
            }

            try {
                // Mode 2 is Cipher.DECRYPT_MODE. Init failures, such as a key length the algorithm
                // rejects, also become IOException here.
                eiaCipher.init(2, secretKey, ivParameterSpec);
                return new eeneeee(libraryInputStream, eiaCipher);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        } catch (Throwable thrown) {
            // Reached by the IOExceptions above and by reflective failures. rethrow$ lets checked
            // types such as ClassNotFoundException leave even though only IOException is declared.
            throw rethrow$(thrown);
        }
    }

    /**
     * Decrypts the whole array in one doFinal, so padding or block-size errors surface at once as
     * BadPaddingException or IllegalBlockSizeException. Unlike the stream variant, a reflective
     * zero-argument call runs on every invocation before the cipher is made. Its result must be an
     * Integer or the cast throws ClassCastException, and any failure there aborts the decryption.
     */
    public static byte[] w0077w00770077w0077(byte[] data, byte[] secretKeyBytes, byte[] ivParameterSpecBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivParameterSpecBytes);
            SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913241), (char) (ennneen.b00620062b006200620062() ^ 0x791327a)));

            Method method = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14), (char) (ennneen.b00620062b006200620062() ^ 0x791327c)))
                    .getMethod(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b28), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int state = (Integer) result;
            // Here the state comes from the reflective result rather than from the field. While
            // f0066fff0066f is 1, the consecutive-integer product keeps this at 0 and the block is
            // skipped.
            if (state * (f0066fff0066f + state) % ff0066ff0066f != 0) {
                Method stateMethod = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b48), (char) (ennneen.b00620062b006200620062() ^ 0x791327a)))
                        .getMethod(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5965), (char) (eneneen.b0062b0062b00620062() ^ 0x986a599f), (char) (ennneen.b00620062b006200620062() ^ 0x791327f)));
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                fffff0066f = (Integer) stateResult;
                fff0066f0066f = 51;
            }

            int current = fffff0066f;
            // Compares against fff0066f0066f rather than 0, so the outcome depends on what an
            // earlier branch stored there. With its default 0 and fffff0066f still 3, (1+3)*3%2 =
            // 0 and the block is skipped.
            if ((f0066fff0066f + current) * current % ff0066ff0066f != fff0066f0066f){
                Method stateMethod = Class.forName(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334a8), (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c8), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)))
                        .getMethod(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913233), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b8d), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b)));
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                fffff0066f = (Integer) stateResult;
                fff0066f0066f = 19;
            }

            // A fresh cipher is created on each call after the state checks and initialized in
            // mode 2, Cipher.DECRYPT_MODE, so no cipher state is shared between calls.
            Cipher eiaCipher = Cipher.getInstance(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c5), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf2), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
            eiaCipher.init(2, secretKey, ivParameterSpec);
            return eiaCipher.doFinal(data);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Encrypts the whole array in one doFinal using mode 1, Cipher.ENCRYPT_MODE. It uses the same
     * key, IV and rethrow handling as the decrypting array method.
     */
    public static byte[] ww007700770077w0077(byte[] data, byte[] secretKeyBytes, byte[] ivParameterSpecBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivParameterSpecBytes);
            int current = fffff0066f;
            if ((f0066fff0066f + current) * current % ff0066ff0066f != fff0066f0066f){
                Method method = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b2f), (char) (eenneen.bbbb006200620062() ^ 0x92a334e9))).getMethod(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33436), (char) (ennneen.b00620062b006200620062() ^ 0x791329c), (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                fffff0066f = (Integer) result;
                fff0066f0066f = 97;
            }
            SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33435), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591e)));
            Cipher eiaCipher = Cipher.getInstance(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x791324e), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b18), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
            int updated = fffff0066f;
            // Rechecks after the cipher is created. If taken, it sets fffff0066f to 74 before the
            // reflective call and stores the call's result in fff0066f0066f, the comparison value,
            // rather than in fffff0066f.
            if ((f0066fff0066f + updated) * updated % ff0066ff0066f != fff0066f0066f){
                fffff0066f = 74;
                Method method = Class.forName(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c6), (char) (ennneen.b00620062b006200620062() ^ 0x791327e))).getMethod(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334dd), (char) (ennneen.b00620062b006200620062() ^ 0x7913276), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                fff0066f0066f = (Integer) result;
            }
            eiaCipher.init(1, secretKey, ivParameterSpec);
            return eiaCipher.doFinal(data);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time. Callers write
        // throw rethrow$(...) only so the compiler sees that the method ends there.
        throw (T) thrown;
    }

}
