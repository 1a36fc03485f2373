/*
 * Read-only view of a TokenStorage that forwards every call uncached; hasAccessToken asks
 * hasSession rather than null-checking the token.
 */
package app.auth2

public class TokenProvider(private val localAccessTokenRepository: TokenStorage) {
    public fun accessToken(): String? = localAccessTokenRepository.getAccessToken()
    public fun refreshToken(): String? = localAccessTokenRepository.getRefreshToken()
    public fun hasAccessToken(): Boolean = localAccessTokenRepository.hasSession()
}
