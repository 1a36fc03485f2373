package com.valvirex.velmedex.data.session.shared.access

/**
 * The tokens of the signed-in session as stored on the device.
 */
interface LocalAccessTokenDataSource {
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getTokenType(): String?
    fun getCodeVerifier(): String?
    fun getAuthorizationHeader(): String?
    fun removeTokens()
}
