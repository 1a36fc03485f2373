/*
 * Stores the access and refresh tokens, token type, code verifier, expiry and PI_SRI through
 * SecureStringPreferences, and derives the authorization header and an expiry check from them.
 * setExpiryTime turns a lifetime in seconds into an absolute timestamp string, which
 * isAccessTokenExpired later parses with the same formatter. removeTokens and removeSessions clear
 * separate key sets, so PI_SRI survives token removal and the tokens survive session removal.
 */
package com.valvirex.wallet.authentication.framework.session.access

import com.valvirex.wallet.authentication.data.session.access.localAccessToken.AccessTokenPreference
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN"
private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN"
private const val TOKEN_TYPE_KEY = "TOKEN_TYPE"
private const val CODE_VERIFIER_KEY = "CODE_VERIFIER_KEY"
private const val EXPIRY_KEY = "EXPIRY_KEY"
private const val SIMPLE_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val MILLISECONDS = 1000
private const val PI_SRI = "PI_SRI"

/**
 * AccessTokenPreferenceImpl provides an implementation of the AccessTokenPreference interface
 * for managing access tokens, refresh tokens, token types, authorization headers, code verifier,
 * token expiry and the PI_SRI value.
 *
 * @property securePreferences The SecureStringPreferences instance used to store these values.
 */
internal class AccessTokenPreferenceImpl(private val securePreferences: SecureStringPreferences) :
    AccessTokenPreference {

    /**
     * One formatter both writes and reads the expiry, so the stored text parses back with the same
     * pattern, locale and default time zone; the quoted 'Z' is written as a literal character.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    override var accessToken: String
        get() = securePreferences.getSecure(ACCESS_TOKEN_KEY).orEmpty()
        set(token) {
            securePreferences.putSecure(ACCESS_TOKEN_KEY, token)
        }

    override var refreshToken: String
        get() = securePreferences.getSecure(REFRESH_TOKEN_KEY).orEmpty()
        set(token) {
            securePreferences.putSecure(REFRESH_TOKEN_KEY, token)
        }

    override var tokenType: String
        get() = securePreferences.getSecure(TOKEN_TYPE_KEY).orEmpty()
        set(tokenType) {
            securePreferences.putSecure(TOKEN_TYPE_KEY, tokenType)
        }

    override fun setExpiryTime(timeInSeconds: Long) {
        // A Long times an Int stays a Long, so large lifetimes don't overflow; for example, 3600
        // at time N stores N + 3,600,000 ms, formatted as text.
        val expiryInMillis = System.currentTimeMillis() + (timeInSeconds * MILLISECONDS)
        val expiryDate = Date(expiryInMillis)
        securePreferences.putSecure(EXPIRY_KEY, dateFormat.format(expiryDate))
    }

    override fun isAccessTokenExpired(): Boolean {
        return try {
            val expiryDate =
                dateFormat.parse(securePreferences.getSecure(EXPIRY_KEY).toString())
            // For example, with an expiry stored as 12:00:00.000, checks from 11:59:00.000 onward
            // return true and earlier ones return false.
            val currentTime = System.currentTimeMillis()
            // Treated as expired one minute before the stored expiry time
            currentTime + 60000 >= expiryDate!!.time
        } catch (e: Exception) {
            false // If the expiry can't be read, the token is treated as not expired
        }
    }

    override var codeVerifier: String
        get() = securePreferences.getSecure(CODE_VERIFIER_KEY).orEmpty()
        set(codeVerifier) {
            securePreferences.putSecure(CODE_VERIFIER_KEY, codeVerifier)
        }

    override val authorizationHeader: String get() {
        val tokenType = tokenType
        val accessToken = accessToken
        // Both parts must be non-empty: type "Bearer" and token "abc" give "Bearer abc", while a
        // missing or empty part gives an empty string.
        return if (tokenType.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            ""
        } else {
            "$tokenType $accessToken"
        }
    }

    /**
     * Clears every token-related key, including the code verifier and the expiry, but leaves
     * PI_SRI in place.
     */
    override fun removeTokens() {
        securePreferences.apply {
            removeSecure(ACCESS_TOKEN_KEY)
            removeSecure(REFRESH_TOKEN_KEY)
            removeSecure(TOKEN_TYPE_KEY)
            removeSecure(CODE_VERIFIER_KEY)
            removeSecure(EXPIRY_KEY)
        }
    }

    override fun removeSessions() {
        securePreferences.apply {
            removeSecure(PI_SRI)
        }
    }

    override var piSri: String?
        get() = securePreferences.getSecure(PI_SRI)
        set(value) {
            // A null argument is stored as an empty string; only removeSessions deletes the key.
            securePreferences.putSecure(PI_SRI, value ?: "")
        }
}
