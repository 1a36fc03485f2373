/*
 * Holds one process-wide AuthInfo, created with a null argument, and returns it unchanged.
 */
package app.paypal.auth

import com.paypal.android.platform.authsdk.authinterface.AuthInfo

object AuthInfoHolder {
    private var authInfo: AuthInfo = AuthInfo(null)

    fun getAuthInfo() = authInfo
}
