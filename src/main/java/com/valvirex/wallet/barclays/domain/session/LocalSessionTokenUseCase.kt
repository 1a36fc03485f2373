/*
 * Delegates every read and write of stored tokens, expiry and customer id to SaveTokensRepository,
 * and adds a check for whether any session data is present.
 */
package com.valvirex.wallet.barclays.domain.session

class LocalSessionTokenUseCase(
    private val accessTokensRepository: SaveTokensRepository
) {
    fun getAccessToken(): String {
        return accessTokensRepository.getAccessToken()
    }

    fun setAccessToken(token: String) {
        accessTokensRepository.setAccessToken(token)
    }

    fun getRefreshToken(): String {
        return accessTokensRepository.getRefreshToken()
    }

    fun setRefreshToken(token: String) {
        accessTokensRepository.setRefreshToken(token)
    }

    fun getExpiresIn(): String {
        return accessTokensRepository.getExpiresIn()
    }

    fun setExpiresIn(expiresIn: String) {
        accessTokensRepository.setExpiresIn(expiresIn)
    }

    fun getCustomerId(): String {
        return accessTokensRepository.getCustomerId()
    }

    fun setCustomerId(customerId: String) {
        accessTokensRepository.setCustomerId(customerId)
    }

    fun removeTokens() {
        accessTokensRepository.removeTokens()
    }

    /**
     * True only when the access token, refresh token and customer id are all empty, and expiresIn
     * is not checked; for example, empty tokens with customer id "42" give false.
     */
    fun areTokensEmpty(): Boolean {
        return getAccessToken().isNullOrEmpty() && getRefreshToken().isNullOrEmpty() &&
            getCustomerId().isNullOrEmpty()
    }
}
