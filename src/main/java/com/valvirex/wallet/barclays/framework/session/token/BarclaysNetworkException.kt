package com.valvirex.wallet.barclays.framework.session.token

import androidx.annotation.Keep
import java.net.SocketTimeoutException

/**
 * Exceptions that can be thrown in a network request to the Barclays Endpoints
 */
@Keep
sealed class BarclaysNetworkException(message: String) : SocketTimeoutException(message) {

    /**
     * Carries the optional response code of the failed request
     */
    class UnexpectedErrorCodeException(val errorCode: Int? = null) : BarclaysNetworkException(
        message = "There was an unexpected error. Please try again later."
    )

    /**
     * Shares its message text with UnexpectedErrorException; callers must tell them apart by type.
     */
    class UnknownErrorException : BarclaysNetworkException(
        message = "An unexpected error has occurred."
    )

    class UnexpectedErrorException : BarclaysNetworkException(
        message = "An unexpected error has occurred."
    )

    /**
     * Payment-specific rejection, distinct from the generic error types above.
     */
    class PaymentExceedsBalanceException : BarclaysNetworkException(
        message = "This payment can't be made because total payments would exceed the current balance."
    )

    /**
     * When a Refresh Token is expired.
     */
    class RefreshTokenExpiredException(val errorBody: String? = null) :
        BarclaysNetworkException(message = "Barclays refresh token expired.")

    /**
     * A 404 or 429 answer; code is the Barclays error code when the body carries one as an Int.
     */
    class TryAgainException(val code: Int?, val errorBody: String) : BarclaysNetworkException(
        message = "There was an unexpected error. Please try again later."
    )

    /**
     * Any other failed answer; errorBody is the raw error JSON when there was a body.
     */
    class GenericServiceException(val errorBody: String? = null) : BarclaysNetworkException(
        message = "An unexpected error has occurred."
    )

    /**
     * A payment answer whose error details say it exceeds the current balance.
     */
    class PaymentExceedException(val errorBody: String) : BarclaysNetworkException(
        message = "This payment can't be made because total payments would exceed the current balance."
    )

    class UnauthorizedException : BarclaysNetworkException(
        message = "Unauthorized request."
    )
}
