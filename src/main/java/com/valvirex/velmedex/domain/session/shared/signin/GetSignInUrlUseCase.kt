/*
 * Builds the sign-in authorization URL with a SHA-256 (S256) code challenge. When the object is
 * created, 32 secure random bytes are Base64-encoded into codeVerifier. Each getUrl call hashes
 * that verifier, Base64-encodes the 32-byte digest as the challenge, and appends it to the base
 * URL together with the state, scope, client id, response type and redirect URI. Because the
 * verifier stays fixed for the life of the instance, every URL built by one instance carries a
 * challenge for the same codeVerifier.
 */
package com.valvirex.velmedex.domain.session.shared.signin

import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrlRequiredData
import com.valvirex.velmedex.domain.utils.Base64Encoder
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import java.security.MessageDigest
import java.security.SecureRandom

private const val STATE_KEY = "state"

private const val SCOPE_KEY = "scope"

private const val CODE_CHALLENGE_KEY = "code_challenge"

private const val CODE_CHALLENGE_METHOD_KEY = "code_challenge_method"

private const val CODE_CHALLENGE_METHOD = "S256"

private const val CLIENT_ID_KEY = "client_id"

private const val RESPONSE_TYPE_KEY = "response_type"

private const val RESPONSE_TYPE = "code"

private const val REDIRECT_URI_KEY = "redirect_uri"

/**
 * Sets the number of random bytes in the verifier, equal to the length of a SHA-256 digest.
 */
private const val SHA256_DIGEST_LENGTH = 32

private const val SHA256_ALGORITHM = "SHA-256"

private const val AUTHORIZE_ENDPOINT = "commerce/credentials/authorize?"

class GetSignInUrlUseCase(
    private val base64Encoder: Base64Encoder,
    private val uuidProvider: UniqueIdentifierProvider,
    private val signInUrlRequiredData: SignInUrlRequiredData
) {
    /**
     * Computed once at construction and public; the challenge in every URL is derived from this
     * value.
     */
    val codeVerifier = getBase64EncodedString(getSecureRandomBytes())
    /**
     * Parameters are joined in this fixed order, and the scope, client id and redirect URI are
     * inserted exactly as given.
     */
    fun getUrl(signInScope: String): String {
        return signInUrlRequiredData.baseUrl +
            AUTHORIZE_ENDPOINT +
            STATE_KEY + "=" + this.getState() + "&" +
            SCOPE_KEY + "=" + signInScope + "&" +
            CODE_CHALLENGE_KEY + "=" + this.getCodeChallenge() + "&" +
            CODE_CHALLENGE_METHOD_KEY + "=" + CODE_CHALLENGE_METHOD + "&" +
            CLIENT_ID_KEY + "=" + this.signInUrlRequiredData.apiKey + "&" +
            RESPONSE_TYPE_KEY + "=" + RESPONSE_TYPE + "&" +
            REDIRECT_URI_KEY + "=" + this.signInUrlRequiredData.redirectUri
    }

    /**
     * Takes the state value straight from the provider's uuid property.
     */
    fun getState(): String {
        return this.uuidProvider.getUUID()
    }

    /**
     * Hashes the verifier's UTF-8 bytes, then Base64-encodes the 32-byte digest.
     */
    private fun getCodeChallenge(): String {
        val hashBytes = getSha256Digest(codeVerifier.toByteArray())
        return getBase64EncodedString(hashBytes)
    }

    /**
     * Fills a 32-byte buffer from a new SecureRandom on each call.
     */
    private fun getSecureRandomBytes(): ByteArray {
        val sr = SecureRandom()
        val buffer = ByteArray(SHA256_DIGEST_LENGTH)
        sr.nextBytes(buffer)
        return buffer
    }

    private fun getSha256Digest(byteArray: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance(SHA256_ALGORITHM)
        digest.update(byteArray)
        return digest.digest()
    }

    private fun getBase64EncodedString(byteArray: ByteArray): String {
        return base64Encoder.encodeToString(byteArray)
    }
}
