/*
 * Contract for storing an access token, refresh token, token type, expiry, code verifier and
 * piSri, plus clearing, a validity check and a refresh.
 */
package session.token

interface AccessTokenPreference {
    val accessToken: String?
    fun setAccessToken(token: String)
    val tokenType: String?
    fun setTokenType(tokenType: String)
    val refreshToken: String?
    fun setRefreshToken(token: String)

    val authorizationHeader: String?
    val codeVerifier: String?
    fun setCodeVerifier(codeVerifier: String)
    var piSri: String?

    fun setExpiresIn(timeInSeconds: Long)
    
    fun clear()
    fun isTokenValid(): Boolean
    
    fun refreshAccessToken()
}
