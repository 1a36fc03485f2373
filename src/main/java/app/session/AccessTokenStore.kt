/*
 * Wraps AccessTokensRepository so callers read and write session tokens and related values through
 * one object, with each method delegating directly.
 */
package app.session

class AccessTokenStore(private val accessTokensRepository: AccessTokensRepository) {
    /**
     * Reads go to the repository on every call; nothing is cached here.
     */
    fun getAccessToken(): String? {
        return accessTokensRepository.getAccessToken()
    }

    fun getRefreshToken(): String? {
        return accessTokensRepository.getRefreshToken()
    }

    fun getIdToken(): String? {
        return accessTokensRepository.getIdToken()
    }

    fun setRefreshToken(token: String) {
        accessTokensRepository.setRefreshToken(token)
    }

    fun setCustomerId(customerId: String) {
        accessTokensRepository.setCustomerId(customerId)
    }

    fun setExpiresIn(expiresIn: String) {
        accessTokensRepository.setExpiresIn(expiresIn)
    }

    fun setIdToken(token: String) {
        accessTokensRepository.setIdToken(token)
    }

    /**
     * True only when all three tokens are null or empty; a single stored token makes it false.
     */
    fun hasNoTokens(): Boolean {
        return accessTokensRepository.getAccessToken().isNullOrEmpty() &&
                accessTokensRepository.getIdToken().isNullOrEmpty() &&
                accessTokensRepository.getRefreshToken().isNullOrEmpty()
    }
}
