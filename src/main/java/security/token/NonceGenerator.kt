/*
 * Holds one random token per instance; hint returns it, and text returns the Base64 of its SHA-256
 * digest.
 */
package security.token

import app.storage.BytesEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import text.LabeledText

class NonceGenerator(private val base64Encoder: BytesEncoder) : LabeledText {

    /**
     * Fixed at construction from 32 SecureRandom bytes encoded by the injected encoder, so every
     * read of text and hint uses the same token.
     */
    private val token = encodeBase64(generateRandomBytes())

    private fun encodeBase64(bytes: ByteArray): String = base64Encoder.encode(bytes)

    private fun generateRandomBytes(): ByteArray {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return bytes
    }

    private fun sha256(input: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(input)
        return digest.digest()
    }

    override val text: String
        get() {
            // The digest is taken over the encoded token's UTF-8 bytes, not over the raw random
            // bytes.
            val sha256 = sha256(token.toByteArray())
            return encodeBase64(sha256)
        }

    override val hint: String
        get() = token
}
