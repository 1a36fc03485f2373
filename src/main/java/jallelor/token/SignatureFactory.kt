/*
 * Builds a SignatureHolder by signing a fresh nonce with a key wrapper from SecureKeyFactory under
 * the alias "asymmetricKeyAlias". The holder carries the nonce and its Base64 signature. A null
 * signature object or signature, or any thrown exception, yields the no-argument holder instead.
 */
package jallelor.token

import com.paypal.android.platform.authsdk.authcommon.partnerauth.security.SecureKeyFactory
import com.paypal.android.platform.authsdk.authcommon.partnerauth.security.SecurityUtil
import com.paypal.platform.authsdk.partnerauth.lls.domain.SignatureHolder

/**
 * Signs a fresh nonce with the device key; returns an empty holder on any failure.
 */
fun createSignatureHolder(): SignatureHolder {
    return try {
        // Newlines are stripped before signing so the signed text is exactly the identifier stored
        // in the holder.
        val requestId = SecurityUtil.generateNonce().replace("\n", "")
        if (requestId != null) {
            val signatureKeyWrapper = SecureKeyFactory.createSecureKeyWrapper()
            val signatureObject = signatureKeyWrapper.generateSignature("asymmetricKeyAlias")
            signatureObject?.run {
                val signature = signatureKeyWrapper.signDataUsingSignatureObjectAndBase64Encode(
                    signatureObject,
                    requestId
                )
                if (signature != null) {
                    // Because run is inline, this returns from createSignatureHolder itself,
                    // skipping the empty-holder fallback.
                    return SignatureHolder(requestId, signature)
                }
            }
        }
        SignatureHolder()
    } catch (e: Exception) {
        SignatureHolder()
    }
}
