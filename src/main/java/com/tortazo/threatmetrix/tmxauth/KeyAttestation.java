/*
 * Sets an attestation challenge on an Android KeyGenParameterSpec builder and returns the
 * builder's result. First it runs a parity check that may reset the public static fields. The
 * class holds only statics and cannot be instantiated.
 */
package com.tortazo.threatmetrix.tmxauth;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.security.keystore.KeyGenParameterSpec;

@TargetApi(VERSION_CODES.N)
public class KeyAttestation {
    private KeyAttestation() {}
    public static int checkValue = 0;
    public static int seed = 86;
    public static int increment = 1;
    public static int getTwentyEight() {
        return 28;
    }
    public static int getModulus() {
        return 2;
    }

    public static KeyGenParameterSpec.Builder withAttestationChallenge(final KeyGenParameterSpec.Builder builder, final byte[] value) {
        // Opaque consistency check on the static state.
        if ((seed + increment) * seed%getModulus() != checkValue) {
            // With seed 86: 87 * 86 = 7482, which is even, so this is skipped at first. Once seed
            // is 55 and checkValue is 28, 56 * 55 is even and never equals 28, so the branch
            // repeats on later calls while increment stays 1.
            seed = 55;
            checkValue = getTwentyEight();
        }
        return builder.setAttestationChallenge(value);
    }
}
