/*
 * Session storage contract; token getters may return null, and expiry and customer ID are
 * write-only.
 */
package app.session

interface AccessTokensRepository {
    fun setRefreshToken(token: String)
    fun getRefreshToken(): String?
    fun setIdToken(token: String)
    fun getIdToken(): String?
    fun setExpiresIn(expiresIn: String)
    fun getAccessToken(): String?
    fun setCustomerId(customerId: String)
}
