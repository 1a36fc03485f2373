/*
 * Persists the access token, refresh token, expiry and customer id as encrypted strings through
 * SecureStringPreferences, each under its own fixed key. Each setter writes one key and the
 * matching getter reads back that same key. removeTokens clears all four keys together.
 */
package com.valvirex.wallet.barclays.framework.session

import com.valvirex.wallet.barclays.data.preferences.SecureStringPreferences
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference

/**
 * These key strings are the stored names, so changing one leaves values saved under the old name
 * unreachable; note the customer id key keeps its _KEY suffix in the value.
 */
private const val ACCESS_TOKEN_BARCLAYS_KEY = "ACCESS_TOKEN_BARCLAYS"
private const val REFRESH_TOKEN_BARCLAYS_KEY = "REFRESH_TOKEN_BARCLAYS"
private const val EXPIRES_IN_BARCLAYS_BARCLAYS_KEY = "EXPIRES_IN_BARCLAYS"
private const val CUSTOMER_ID_BARCLAYS_KEY = "CUSTOMER_ID_BARCLAYS_KEY"

class AccessTokenPreferenceImpl(private val securePreferences: SecureStringPreferences) :
    AccessTokenPreference {

    override fun setAccessToken(token: String) {
        // putSecure returns a Boolean that is not passed on, so this setter does not report
        // whether encryption and storage succeeded.
        securePreferences.putSecure(ACCESS_TOKEN_BARCLAYS_KEY, token)
    }

    override fun getAccessToken(): String? {
        return securePreferences.getSecure(ACCESS_TOKEN_BARCLAYS_KEY)
    }

    override fun setRefreshToken(token: String) {
        securePreferences.putSecure(REFRESH_TOKEN_BARCLAYS_KEY, token)
    }

    override fun getRefreshToken(): String? {
        return securePreferences.getSecure(REFRESH_TOKEN_BARCLAYS_KEY)
    }

    /**
     * The expiry is kept as a String, in the form the caller supplies.
     */
    override fun setExpiresIn(expiresIn: String) {
        securePreferences.putSecure(EXPIRES_IN_BARCLAYS_BARCLAYS_KEY, expiresIn)
    }

    override fun getExpiresIn(): String? {
        return securePreferences.getSecure(EXPIRES_IN_BARCLAYS_BARCLAYS_KEY)
    }

    override fun setCustomerId(customerId: String) {
        securePreferences.putSecure(CUSTOMER_ID_BARCLAYS_KEY, customerId)
    }

    override fun getCustomerId(): String? {
        return securePreferences.getSecure(CUSTOMER_ID_BARCLAYS_KEY)
    }

    /**
     * Clears the customer id as well as the three token values, so all four getters start from an
     * empty state.
     */
    override fun removeTokens() {
        securePreferences.removeSecure(ACCESS_TOKEN_BARCLAYS_KEY)
        securePreferences.removeSecure(REFRESH_TOKEN_BARCLAYS_KEY)
        securePreferences.removeSecure(EXPIRES_IN_BARCLAYS_BARCLAYS_KEY)
        securePreferences.removeSecure(CUSTOMER_ID_BARCLAYS_KEY)
    }
}
