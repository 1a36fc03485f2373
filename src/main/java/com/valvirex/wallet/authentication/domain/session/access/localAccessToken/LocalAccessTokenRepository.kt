/*
 * Declares the locally stored session state: the tokens, token type, code verifier, a ready-made
 * authorization header, expiry status and piSri, plus calls that save them or remove tokens or
 * sessions.
 */
package com.valvirex.wallet.authentication.domain.session.access.localAccessToken

/**
 *  A Repository for User's access Token
 */
interface LocalAccessTokenRepository {
    val refreshToken: String
    val accessToken: String
    val tokenType: String
    val codeVerifier: String
    val authorizationHeader: String
    fun removeTokens()
    fun removeSessions()
    val isAccessTokenExpired: Boolean
    val piSri: String
    /**
     * Everything is saved in one call; codeVerifier and piSri may be passed as null even though
     * their getters return non-null strings.
     */
    fun saveTokeInfo(
        token: String,
        refreshToken: String,
        tokenType: String,
        expiresIn: Long,
        codeVerifier: String? = null,
        piSri: String? = null
    )
}
