/*
 * Reads the signed-in session's tokens through LocalAccessTokenDataSource; a missing
 * authorization header reads as an empty string.
 */
package com.valvirex.velmedex.data.session.shared.access

import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenRepository

class LocalAccessTokenRepositoryImpl(
    private val localAccessTokenDataSource: LocalAccessTokenDataSource
) : LocalAccessTokenRepository {

    override fun getAuthorizationHeader(): String =
        localAccessTokenDataSource.getAuthorizationHeader().orEmpty()

    override fun getAccessToken(): String? = localAccessTokenDataSource.getAccessToken()

    override fun removeTokens() {
        localAccessTokenDataSource.removeTokens()
    }
}
