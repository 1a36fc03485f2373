/*
 * Saves and reads session tokens, expiry and customer ID by passing each getter and setter to one
 * AccessTokenPreference. Nothing is cached, so values written here can be seen by any other user
 * of that preference object, including sign-out.
 */
package com.valvirex.wallet.barclays.data.session

import com.valvirex.wallet.barclays.domain.session.SaveTokensRepository

internal class SaveTokensRepositoryImpl(
    private val accessTokenPreference: AccessTokenPreference
) : SaveTokensRepository {

    override fun setAccessToken(token: String) {
        accessTokenPreference.accessToken = token
    }

    override fun getAccessToken(): String = accessTokenPreference.accessToken

    override fun setRefreshToken(token: String) {
        accessTokenPreference.refreshToken = token
    }

    /**
     * Nullable, unlike the other getters, because the stored refresh token may be unset.
     */
    override fun getRefreshToken(): String = accessTokenPreference.refreshToken.orEmpty()

    override fun setExpiresIn(expiresIn: String) {
        accessTokenPreference.expiresIn = expiresIn
    }

    override fun getExpiresIn(): String = accessTokenPreference.expiresIn

    override fun setCustomerId(customerId: String) {
        accessTokenPreference.customerId = customerId
    }

    override fun getCustomerId(): String = accessTokenPreference.customerId

    override fun removeTokens() {
        accessTokenPreference.removeTokens()
    }
}
