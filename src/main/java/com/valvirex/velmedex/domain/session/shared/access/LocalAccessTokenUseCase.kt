/*
 * Exposes only the authorization-header read from the local token repository.
 */
package com.valvirex.velmedex.domain.session.shared.access

class LocalAccessTokenUseCase(
    private val localAccessTokenRepository: LocalAccessTokenRepository
) {
    fun getAuthorizationHeader() = localAccessTokenRepository.getAuthorizationHeader()

    fun getAccessToken() = localAccessTokenRepository.getAccessToken()
}
