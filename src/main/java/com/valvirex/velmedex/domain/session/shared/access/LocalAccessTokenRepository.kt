/*
 * Contract for reading the stored authorization header and access token, and for clearing tokens.
 */
package com.valvirex.velmedex.domain.session.shared.access

interface LocalAccessTokenRepository {
    fun getAuthorizationHeader(): String
    fun getAccessToken(): String?
    fun removeTokens()
}
