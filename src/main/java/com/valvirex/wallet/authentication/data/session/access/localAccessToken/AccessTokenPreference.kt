/*
 * Holds the current tokens and code verifier, derives the authorization header, tracks expiry from
 * a duration in seconds and clears stored state.
 */
package com.valvirex.wallet.authentication.data.session.access.localAccessToken

interface AccessTokenPreference {
    var refreshToken: String

    var tokenType: String
    val authorizationHeader: String
    var accessToken: String
    fun removeTokens()
    var codeVerifier: String

    fun isAccessTokenExpired(): Boolean
    fun setExpiryTime(timeInSeconds: Long)
    var piSri: String?
    fun removeSessions()
}
