package obvevel

import android.content.Context
import com.paypal.android.platform.authsdk.authcommon.model.BasePreferences

/**
 * Implementation of BasePreferences that saves and retrieves the riskVisitorId and
 * refreshToken in encrypted form
 */
class RefreshTokenPreferences(private val appContext: Context) :
    BasePreferences(appContext, REFRESH_TOKEN_FILE_NAME) {

    /**
     * Returns the refresh token (if one has been saved)
     * @return the user's refresh token
     */
    fun getRefreshToken(): String? {
        // null is passed as the default value, which matches the nullable return.
        return decryptString(REFRESH_TOKEN_KEY, null)
    }

    /**
     * Returns the risk visitor id (if one has been saved)
     * @return the user's risk visitor id
     */
    fun getRiskVisitorId(): String? {
        return decryptString(RISK_VISITOR_ID_KEY, null)
    }

    /**
     * Saves the refresh token
     * @param refreshToken the refresh token
     */
    fun saveRefreshToken(refreshToken: String) {
        // Saved under the same key that getRefreshToken reads from.
        encryptAndAddToPreference(REFRESH_TOKEN_KEY, refreshToken)
    }

    /**
     * Saves the risk visitor id
     * @param riskVisitorID the risk visitor id
     */
    fun saveRiskVisitorId(riskVisitorID: String) {
        encryptAndAddToPreference(RISK_VISITOR_ID_KEY, riskVisitorID)
    }

    /** Deletes all saved values (including the refresh token and risk visitor id) */
    fun clearAll() {
        // Clears the whole preference file, not only the two keys defined here.
        clear()
    }

    /**
     * Saved values are found only under these exact names. Renaming the file or a key leaves
     * earlier values unread.
     */
    companion object {
        private const val REFRESH_TOKEN_FILE_NAME = "com.paypal.android.authcore.refreshToken"
        private const val RISK_VISITOR_ID_KEY = "riskVisitorId"
        private const val REFRESH_TOKEN_KEY = "refreshToken"
    }
}
