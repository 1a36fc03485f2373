/*
 * Bundles an authentication context, a listener and a request id for one authentication call. The
 * id defaults to a fresh random UUID string for each instance, and DefaultAuthRequest passes no
 * id, so each one gets that default.
 */
package app.paypal.auth

import com.paypal.android.platform.authsdk.authinterface.Authentication
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext

import java.util.UUID

sealed class AuthRequest(
    private val authenticationContext: AuthenticationContext,
    private val listener: Authentication.Listener,
    private val requestId: String = UUID.randomUUID().toString()
) {
    class DefaultAuthRequest(
        authenticationContext: AuthenticationContext,
        listener: Authentication.Listener
    ) : AuthRequest(authenticationContext, listener)

    fun getAuthenticationContext() = authenticationContext
    fun getListener() = listener
    fun getRequestId() = requestId
}
