/*
 * Gives callers read access to the stored tokens and lets them remove the tokens, by forwarding
 * each call to the repository without caching.
 */
package com.valvirex.wallet.authentication.domain.session.access.localAccessToken

/**
 * Use case giving access to the user's locally stored tokens.
 */
class LocalAccessTokenUseCase(
    private val localAccessTokenRepository: LocalAccessTokenRepository
) {
    /**
     * Every getter reads the repository again on each access, so a value saved later is seen at
     * once.
     */
    val accessToken: String
        get() = localAccessTokenRepository.accessToken

    val refreshToken: String
        get() = localAccessTokenRepository.refreshToken

    val tokenType: String
        get() = localAccessTokenRepository.tokenType

    val codeVerifier: String
        get() = localAccessTokenRepository.codeVerifier

    /**
     * Only token removal is offered here; removeSessions, saveTokeInfo and piSri stay reachable
     * only through the repository itself.
     */
    fun removeTokens() {
        localAccessTokenRepository.removeTokens()
    }

    val authorizationHeader: String
        get() = localAccessTokenRepository.authorizationHeader

    val isAccessTokenExpired: Boolean
        get() = localAccessTokenRepository.isAccessTokenExpired
}
