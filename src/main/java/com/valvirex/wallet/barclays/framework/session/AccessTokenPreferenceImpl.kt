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

    override var accessToken: String
        // putSecure returns a Boolean that is not passed on, so this setter does not report
        // whether encryption and storage succeeded.
        get() = securePreferences.getSecure(ACCESS_TOKEN_BARCLAYS_KEY).orEmpty()
        set(token) {
            securePreferences.putSecure(ACCESS_TOKEN_BARCLAYS_KEY, token)
        }

    override var refreshToken: String?
        get() = securePreferences.getSecure(REFRESH_TOKEN_BARCLAYS_KEY)
        set(token) {
            securePreferences.putSecure(REFRESH_TOKEN_BARCLAYS_KEY, token.orEmpty())
        }

    /**
     * The expiry is kept as a String, in the form the caller supplies.
     */
    override var expiresIn: String
        get() = securePreferences.getSecure(EXPIRES_IN_BARCLAYS_BARCLAYS_KEY).orEmpty()
        set(expiresIn) {
            securePreferences.putSecure(EXPIRES_IN_BARCLAYS_BARCLAYS_KEY, expiresIn)
        }

    override var customerId: String
        get() = securePreferences.getSecure(CUSTOMER_ID_BARCLAYS_KEY).orEmpty()
        set(customerId) {
            securePreferences.putSecure(CUSTOMER_ID_BARCLAYS_KEY, customerId)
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
