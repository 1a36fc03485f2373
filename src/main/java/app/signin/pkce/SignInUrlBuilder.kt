/*
 * Builds a PKCE authorize URL: a random code verifier and a UUID state are fixed when the builder
 * is constructed, the challenge is the Base64 SHA-256 of the verifier, and getState and
 * getCodeVerifier hand back those same values, so repeated buildAuthorizeUrl calls yield the same
 * URL.
 */
package app.signin.pkce

import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrlRequiredData
import java.security.MessageDigest
import java.security.SecureRandom
import com.valvirex.velmedex.domain.utils.Base64Encoder
import app.util.UuidProvider

class SignInUrlBuilder(
    private val base64Encoder: Base64Encoder,
    private val uuidProvider: UuidProvider,
    private val signInUrlRequiredData: SignInUrlRequiredData
) {

    // Random PKCE code verifier, Base64-encoded once per builder
    private val codeVerifier = encodeBase64(generateRandomBytes())

    private fun encodeBase64(bytes: ByteArray): String = base64Encoder.encodeToString(bytes)

    /**
     * Recomputed on each call but deterministic: the verifier's UTF-8 bytes are hashed to 32
     * bytes, then Base64-encoded, matching code_challenge_method=S256.
     */
    private fun createCodeChallenge(): String {
        val bytes = codeVerifier.toByteArray()
        val challenge = sha256(bytes)
        return encodeBase64(challenge)
    }

    private fun generateRandomBytes(): ByteArray {
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return bytes
    }

    private fun sha256(bytes: ByteArray): ByteArray {
        val instance = MessageDigest.getInstance("SHA-256")
        instance.update(bytes)

        return instance.digest()
    }

    /**
     * Parts are concatenated without encoding, so baseUrl must end with a slash and scope and
     * other values must already be URL-safe; state is set during construction, before this can
     * run.
     */
    fun buildAuthorizeUrl(signInScope: String): String {
        return signInUrlRequiredData.baseUrl +
                "commerce/credentials/authorize" +
                "?state=${getState()}" +
                "&scope=${signInScope}" +
                "&code_challenge=${createCodeChallenge()}" +
                "&code_challenge_method=S256" +
                "&client_id=${signInUrlRequiredData.apiKey}" +
                "&response_type=code" +
                "&redirect_uri=${signInUrlRequiredData.redirectUri}"
    }

    // State generated once per builder, shared by getState and buildAuthorizeUrl
    private val state = uuidProvider.generateUuid()

    /**
     * The state is generated once per builder, so this method and buildAuthorizeUrl return the
     * same value.
     */
    fun getState(): String {
        return state
    }

    /**
     * Returns the verifier whose hash went into the URL; the later code exchange must send this
     * same value.
     */
    fun getCodeVerifier(): String {
        return codeVerifier
    }
}
