/*
 * Maps the AccessTokenPreference contract onto fixed keys in a SecurePreferences store, so each
 * token, the customer id and the expiry value are saved and read back under their own key.
 */
package app.barclays2

import app.preferences.SecurePreferences
import app.session.AccessTokenPreference

class BarclaysSessionStore(private val store: SecurePreferences): AccessTokenPreference {

    override fun getAccessToken(): String? = store.getString(ACCESS_TOKEN_BARCLAYS)

    override fun saveAccessToken(token: String) = store.putString(ACCESS_TOKEN_BARCLAYS, token)

    override fun getRefreshToken(): String? = store.getString(REFRESH_TOKEN_BARCLAYS)

    override fun saveRefreshToken(token: String) = store.putString(REFRESH_TOKEN_BARCLAYS, token)

    override fun getCustomerId(): String? = store.getString(CUSTOMER_ID_BARCLAYS_KEY)

    override fun saveCustomerId(customerId: String) = store.putString(CUSTOMER_ID_BARCLAYS_KEY, customerId)

    /**
     * Expiry is stored as the raw string given, with no parsing; this class has no getter for it,
     * but clear removes it with the other keys.
     */
    override fun saveExpiresIn(expiresIn: String) = store.putString(EXPIRES_IN_BARCLAYS, expiresIn)

    /**
     * Removes exactly the four keys this class writes, one by one, leaving any other entries in
     * the same store untouched.
     */
    override fun clear() {
        with(store) {
            remove(ACCESS_TOKEN_BARCLAYS)
            remove(REFRESH_TOKEN_BARCLAYS)
            remove(EXPIRES_IN_BARCLAYS)
            remove(CUSTOMER_ID_BARCLAYS_KEY)
        }
    }

    companion object {
        private const val ACCESS_TOKEN_BARCLAYS = "ACCESS_TOKEN_BARCLAYS"
        private const val REFRESH_TOKEN_BARCLAYS = "REFRESH_TOKEN_BARCLAYS"
        private const val CUSTOMER_ID_BARCLAYS_KEY = "CUSTOMER_ID_BARCLAYS_KEY"
        private const val EXPIRES_IN_BARCLAYS = "EXPIRES_IN_BARCLAYS"
    }
}
