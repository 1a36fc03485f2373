/*
 * Hands out access tokens by delegating unchanged to the wrapped AccessTokenProvider.
 */
package app.auth3

class AccessTokenProvider2(private val localAccessTokenRepository: AccessTokenProvider) {
    fun getAccessToken() = localAccessTokenRepository.getAccessToken()
}
