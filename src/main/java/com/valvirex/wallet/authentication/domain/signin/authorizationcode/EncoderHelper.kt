/*
 * Creates a code verifier from 32 secure random bytes, encoded as Base64 once when the helper is
 * built. It derives a code challenge from that verifier and supplies a fresh state value from the
 * identifier provider. One instance therefore keeps a single verifier for its lifetime, and every
 * challenge it returns matches that verifier.
 */
package com.valvirex.wallet.authentication.domain.signin.authorizationcode

import com.valvirex.wallet.authentication.data.utils.Base64Encoder
import com.valvirex.wallet.authentication.domain.utils.UniqueIdentifierProvider
import java.security.MessageDigest
import java.security.SecureRandom

class EncoderHelper internal constructor(
    private val base64Encoder: Base64Encoder,
    private val uuidProvider: UniqueIdentifierProvider
) {
    /**
     * This is a stored val, so one helper instance always returns the same verifier. A new helper
     * is needed to get a new verifier.
     */
    val codeVerifier: String =
        getSecureRandomBytes().let { randomBytes ->
            getBase64EncodedString(randomBytes)
        }

    private fun getSecureRandomBytes(): ByteArray {
        return ByteArray(32).apply {
            SecureRandom().nextBytes(this)
        }
    }

    private fun getBase64EncodedString(bytes: ByteArray): String =
        base64Encoder.encodeToString(bytes)

    /**
     * Each read calls getUUID again, so callers that need the same state twice must keep the first
     * value.
     */
    val state: String
        get() = uuidProvider.getUUID()

    // Base64 of the SHA-256 digest of the code verifier
    val codeChallenge: String
        get() = codeVerifier.toByteArray().let { byteArray -> getSha256Digest(byteArray) }
            .let { shaBytes ->
                getBase64EncodedString(shaBytes)
            }

    /**
     * toByteArray() encodes the verifier as UTF-8. Because the verifier never changes, this
     * digest, and the challenge built from it, is the same on every call.
     */
    private fun getSha256Digest(bytes: ByteArray): ByteArray = MessageDigest.getInstance(
        SHA256_ALGORITHM
    ).run {
        update(bytes)
        this.digest()
    }
}

private const val SHA256_ALGORITHM = "SHA-256"
private const val SHA256_DIGEST_LENGTH = 32
