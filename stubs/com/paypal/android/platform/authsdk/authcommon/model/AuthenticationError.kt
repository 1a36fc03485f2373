/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the errors of its calls.
 */
package com.paypal.android.platform.authsdk.authcommon.model

sealed class AuthenticationError(message: String, cause: Throwable? = null) : Exception(message, cause) {

    class Network(
        val errorMsg: String,
        val networkException: Throwable? = null,
        val errorCode: String
    ) : AuthenticationError(errorMsg, networkException) {
        val code: String get() = errorCode
        override val message: String get() = errorMsg
    }
}
