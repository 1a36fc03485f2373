/*
 * Generates PKCE values: a verifier from 32 SecureRandom bytes run through the injected encoder, a
 * challenge from the encoded SHA-256 of that verifier, and a state from the LabelProvider's label.
 */
package app.authorization

import app.storage.BytesEncoder
import auth.domain.LabelProvider
import java.security.MessageDigest
import java.security.SecureRandom

class PkceGenerator(
    private val base64Encoder: BytesEncoder,
    private val uuidProvider: LabelProvider
) {

    /**
     * The verifier is fixed at construction, so every buildCodeChallenge call on one instance
     * returns the same challenge.
     */
    val codeVerifier: String = encodeBase64(generateRandomBytes())

    private fun encodeBase64(bytes: ByteArray): String {
        return base64Encoder.encode(bytes)
    }

    private fun generateRandomBytes(): ByteArray {
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return bytes
    }

    private fun sha256(bytes: ByteArray): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        md.update(bytes)
        return md.digest()
    }

    fun buildCodeChallenge(): String {
        // This hashes the UTF-8 bytes of the encoded verifier text, not the raw random bytes.
        val bytes = codeVerifier.toByteArray()
        return encodeBase64(sha256(bytes))
    }

    fun generateState(): String {
        return uuidProvider.label
    }
}
