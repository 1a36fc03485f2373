/*
 * Keeps OAuth session values (access and refresh tokens, token type, PKCE code verifier, expiry
 * time and a PI_SRI value) as strings in a KeyValueStore under fixed keys. setExpiresIn stores an
 * absolute expiry that isTokenValid later reads back, and getAuthorizationHeader combines the
 * stored type and token.
 */
package auth.token

import app.storage.KeyValueStore
import session.token.AccessTokenPreference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SecureTokenStore(private val securePreferences: KeyValueStore) : AccessTokenPreference {

    /**
     * Writing and reading the expiry both use this one formatter, so the stored text round-trips.
     * The 'Z' is a literal character, so the time is written in the default zone rather than
     * converted to UTC.
     */
    private val dateFormatter = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.getDefault()
    )

    override fun getAccessToken(): String? = securePreferences.getString("ACCESS_TOKEN")
    override fun setAccessToken(token: String) = securePreferences.putString("ACCESS_TOKEN", token)

    override fun getRefreshToken(): String? = securePreferences.getString("REFRESH_TOKEN")
    override fun setRefreshToken(token: String) = securePreferences.putString("REFRESH_TOKEN", token)

    override fun getTokenType(): String? = securePreferences.getString("TOKEN_TYPE")
    override fun setTokenType(tokenType: String) = securePreferences.putString("TOKEN_TYPE", tokenType)

    override fun getCodeVerifier(): String? = securePreferences.getString("CODE_VERIFIER_KEY")
    override fun setCodeVerifier(codeVerifier: String) = securePreferences.putString("CODE_VERIFIER_KEY", codeVerifier)

    override fun setExpiresIn(timeInSeconds: Long) {
        // timeInSeconds is in seconds, convert to milliseconds
        val expiryDate = Date(Date().time + (timeInSeconds * 1000))
        securePreferences.putString("EXPIRY_KEY", dateFormatter.format(expiryDate))
    }

    // True once the stored expiry has passed or lies within the next minute
    override fun isTokenValid(): Boolean = try {
        val expiryDate = dateFormatter.parse(securePreferences.getString("EXPIRY_KEY").toString())
        System.currentTimeMillis() + 60_000L >= expiryDate.time
    } catch (e: Exception) {
        // If no expiry is stored, the null from getString becomes the text "null". Parsing that
        // throws, so the method returns false.
        false
    }

    override fun getAuthorizationHeader(): String? {
        val tokenType = getTokenType()
        val accessToken = getAccessToken()

        // Both values must be non-empty. For example, type "Bearer" and token "abc" give "Bearer
        // abc", while an empty or missing part gives null.
        return if (!tokenType.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            "$tokenType $accessToken"
        } else {
            null
        }
    }

    override fun setPiSri(value: String?) {
        // A null value is stored as an empty string, so getPiSri then returns "" rather than null.
        securePreferences.putString("PI_SRI", value.orEmpty())
    }

    /**
     * Only PI_SRI is removed here, and the stored tokens and expiry are left in place.
     */
    override fun refreshAccessToken() {
        securePreferences.remove("PI_SRI")
    }

    override fun getPiSri(): String? {
        return securePreferences.getString("PI_SRI")
    }

    /**
     * PI_SRI is not among the keys cleared here.
     */
    override fun clear() {
        securePreferences.remove("ACCESS_TOKEN")
        securePreferences.remove("REFRESH_TOKEN")
        securePreferences.remove("TOKEN_TYPE")
        securePreferences.remove("CODE_VERIFIER_KEY")
        securePreferences.remove("EXPIRY_KEY")
    }
}
