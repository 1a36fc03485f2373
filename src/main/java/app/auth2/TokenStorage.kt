/*
 * Contract for storing session credentials: saveTokenInfo writes them, the nullable getters read
 * them back, and clearTokens and clearSession remove them.
 */
package app.auth2

public interface TokenStorage {
    public fun getAccessToken(): String?
    public fun getRefreshToken(): String?
    public fun clearTokens()
    public fun hasSession(): Boolean
    /**
     * codeVerifier and piSri default to null, so callers may omit them.
     */
    public fun saveTokenInfo(
        accessToken: String,
        refreshToken: String,
        tokenType: String,
        expiresIn: Long,
        codeVerifier: String? = null,
        piSri: String? = null
    )
    public fun getCodeVerifier(): String?
    public fun getSessionId(): String?
    public fun clearSession()
    public fun getTokenType(): String?
    public fun getIdToken(): String?
    public fun getPiSri(): String?
}
