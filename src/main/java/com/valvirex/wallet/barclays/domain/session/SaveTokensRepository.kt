/*
 * Storage contract for session tokens, expiry and customer id, all kept as strings, with
 * removeTokens to clear them.
 */
package com.valvirex.wallet.barclays.domain.session

interface SaveTokensRepository {
    fun setAccessToken(token: String)
    fun setRefreshToken(token: String)
    fun setExpiresIn(expiresIn: String)
    fun setCustomerId(customerId: String)
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getExpiresIn(): String
    fun getCustomerId(): String
    fun removeTokens()
}
