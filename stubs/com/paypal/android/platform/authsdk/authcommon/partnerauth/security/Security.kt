/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: nonces and request
 * signatures. A nonce is 32 random bytes in Base64; signatures use an EC key pair made for the
 * alias and kept in memory for the process (there is no key store behind the stand-in).
 */
package com.paypal.android.platform.authsdk.authcommon.partnerauth.security

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature

object SecurityUtil {

    fun generateNonce(): String {
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}

object SecureKeyFactory {

    private val wrapper by lazy { SecureKeyWrapper() }

    fun createSecureKeyWrapper(): SecureKeyWrapper = wrapper
}

class SecureKeyWrapper internal constructor() {

    private val keyPairs = mutableMapOf<String, KeyPair>()

    @Synchronized
    fun generateSignature(alias: String): Signature? {
        val keyPair = keyPairs.getOrPut(alias) {
            KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        }
        return Signature.getInstance("SHA256withECDSA").apply { initSign(keyPair.private) }
    }

    fun signDataUsingSignatureObjectAndBase64Encode(signature: Signature, data: String): String? {
        signature.update(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }
}
