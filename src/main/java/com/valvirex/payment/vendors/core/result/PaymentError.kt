package com.valvirex.payment.vendors.core.result

/** A sealed class that holds all possible error states from the Payment vendors.
 *
 * @property reason is nullable to allow flexbility if the vendor error does not provide a reason. */
sealed class PaymentError(open val reason: String? = null) {

    //region AfterPay Only

    /** PaymentError that occurs when the token provided does not correlate
     * to a valid Afterpay checkoutUrl. */
    data object AfterpayInvalidUrlError : PaymentError()

    /** PaymentError that occurs when the Afterpay checkout was ended by the user. */
    data object AfterpayUserInitiatedError : PaymentError()

    /** PaymentError that occurs when the activity reference is null while starting the Afterpay checkout. */
    data object AfterpayNullActivityReferenceError :
        PaymentError("activityRef.get() returned null at ::startAfterpayCheckout")

    /** PaymentError that occurs when Afterpay's checkout result returns `data` as `null`. */
    data object AfterpayNullAfterpayIntentResultError :
        PaymentError("Afterpay's ActivityResult returned data as null at ::handleAfterpayCheckoutResult")

    //endregion

    /** PaymentError that occurs when theres a network error,
     * ex: SocketException, no internet connection, airplane mode, etc. */
    data class NetworkError(override val reason: String) : PaymentError(reason)

    /** PaymentError occurs when the draft order request fails or errors */
    data class OnDraftOrderError(override val reason: String) : PaymentError(reason)

    /** PaymentError that occurs when the token for the selected payment vendor is invalid. */
    data class InvalidPaymentToken(override val reason: String) : PaymentError(reason)

    //region Klarna specific

    sealed class KlarnaError(override val reason: String? = null) : PaymentError(reason) {

        /** PaymentError that occurs when Klarna sdk returns an invalid client token. */
        data class KlarnaInvalidClientTokenError(override val reason: String) : KlarnaError(reason)

        /** PaymentError that occurs when Klarna sdk returns an invalid payment methods. */
        data class KlarnaInvalidPaymentMethodError(override val reason: String) : KlarnaError(reason)

        /** PaymentError that occurs when authorization from a user fails. */
        data object KlarnaUserAuthorizationIncompleteError : KlarnaError()

        /** PaymentError that occurs when user intentionally rejects the vendor authorization. */
        data class KlarnaUserRejectedOnAuthorizationError(override val reason: String) :
            KlarnaError(reason)

    }

    //endregion

    //region all vendors

    /** PaymentError that occurs when an unexpected error occurs by the vendor.*/
    data class UnknownError(override val reason: String) : PaymentError(reason)

    //endregion
}
