/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the types its sign-in
 * interface hands to apps: sign-in state, errors, listeners and the third-party token-to-code
 * results.
 */
package com.paypal.android.platform.authsdk.authinterface

enum class AuthenticationState {
    LoggedIn,
    Remembered
}

class AuthInfo(val authCode: String?)

class AuthenticationContext(val data: Map<String, String> = emptyMap())

sealed class AuthenticationError(override val message: String?) : Exception(message) {

    enum class AuthError {
        AuthenticationFailure,
        Cancelled,
        Network
    }

    class Auth(
        val errorMessage: String?,
        val debugMessage: String?,
        val errorCode: String?,
        val userMessage: String?,
        val authError: AuthError,
        val correlationId: String?
    ) : AuthenticationError(errorMessage)
}

interface Authentication {
    interface Listener {
        fun onSuccess(authInfo: AuthInfo)

        fun onError(error: AuthenticationError)
    }
}

interface ThirdPartyIdentityConnect {

    class NorvaRioSuccessData(val data: Map<String, String>)

    class NorvaRioError(
        val code: String?,
        val message: String?,
        val correlationId: String?,
        val details: String?
    )

    interface Listener {
        fun onSuccess(result: NorvaRioSuccessData)

        fun onError(error: NorvaRioError)
    }
}
