/*
 * Builds a code verifier and its matching challenge. When the object is created, 32 bytes from
 * SecureRandom are Base64-encoded once into the verifier. getCodeChallenge hashes the verifier's
 * UTF-8 bytes with SHA-256 and Base64-encodes the 32-byte digest.
 */
package com.valvirex.wallet.authentication.data.challenge

import com.valvirex.wallet.authentication.data.utils.Base64Encoder
import com.valvirex.wallet.authentication.domain.challenge.CodeChallengeRepository
import java.security.MessageDigest
import java.security.SecureRandom

internal class CodeChallengeRepositoryImpl(
    private val base64Encoder: Base64Encoder
) : CodeChallengeRepository {

    // Generated once so the challenge always matches the verifier
    private val codeVerifier: String = getBase64EncodedString(getSecureRandomBytes())

    override fun getCodeVerifier(): String = codeVerifier

    private fun getBase64EncodedString(array: ByteArray): String = base64Encoder.encodeToString(array)

    private fun getSecureRandomBytes(): ByteArray =
        ByteArray(SHA256_DIGEST_LENGTH).also { SecureRandom().nextBytes(it) }

    private fun getSha256Digest(bytes: ByteArray): ByteArray =
        MessageDigest.getInstance(SHA256_ALGORITHM)
            .apply { update(bytes) }
            .digest()

    /**
     * Each new instance has its own verifier, so the verifier and the challenge must come from the
     * same instance.
     */
    override fun getCodeChallenge(): String = getBase64EncodedString(
        getSha256Digest(codeVerifier.toByteArray(Charsets.UTF_8))
    )
}

private const val SHA256_ALGORITHM = "SHA-256"
private const val SHA256_DIGEST_LENGTH = 32
