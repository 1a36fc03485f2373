/*
 * Models the failures the domain layer reports as a closed set of cases, each exposing a numeric
 * code, a readable message and a throwable. Any property a case does not override falls back to
 * the base defaults, which use the shared unknown code and message. Callers can match exhaustively
 * on the subtypes, and some cases add context such as a flow id, a response code and path, or
 * per-field or per-item details. The companion holds the shared defaults and the numeric codes,
 * some visible only inside the module.
 */
package com.valvirex.common.utils.domain

import com.valvirex.common.utils.domain.favorites.ErrorDetails

/**
 * Subtypes call this constructor with no arguments, so every instance gets the base defaults
 * unless it overrides a property.
 */
sealed class Error(

    open val errorCode: Int = UNKNOWN_ERROR_CODE,
    open val message: String = UNKNOWN_ERROR_MESSAGE,
    open val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE)
) {

    /**
     * Besides the base fields, this keeps the response code and a path, both defaulting, so it can
     * be created with no arguments at all.
     */
    data class Unknown(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = UNKNOWN_ERROR_CODE,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
        val responseCode: Int = UNKNOWN_ERROR_CODE,
        val path: String = PATH
    ) : Error()

    data class PasswordResetNeeded(
        override val message: String = MUST_RESET_PASSWORD_ERROR_MESSAGE,
        override val errorCode: Int = UNKNOWN_ERROR_CODE,
        override val throwable: Throwable = Throwable(MUST_RESET_PASSWORD_ERROR_MESSAGE)
    ) : Error()

    /**
     * flowId has no default and comes after defaulted parameters, so callers that skip the others
     * must pass it by name.
     */
    data class SignInRequired(
        override val errorCode: Int = UNKNOWN_ERROR_CODE,
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
        val flowId: String
    ) : Error()

    data class AuthenticationNeeded(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = UNKNOWN_ERROR_CODE,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
    ) : Error()

    data class AuthenticationCancelled(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = UNKNOWN_ERROR_CODE,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
    ) : Error()

    data class FlowIdNotFound(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = UNKNOWN_ERROR_CODE,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
    ) : Error()

    /**
     * status_code is separate from errorCode, which is not overridden and stays at the unknown
     * default of -1; fields may be null.
     */
    data class WriteReviewFieldRequired(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        val status_code: Int,
        val fields: List<WriteReviewErrorField>?
    ) : Error()

    /**
     * No defaults here, so the message, code and throwable must all be supplied.
     */
    data class EmailAlreadyAssociated(
        override val message: String,
        override val errorCode: Int,
        override val throwable: Throwable
    ) : Error()

    companion object {
        const val CONNECTION_ERROR_CODE = -2
        const val JSON_PARSE_ERROR_CODE = -3
        const val BAD_REQUEST = 400
        const val NOT_FOUND = 404
        const val SERVER_ERROR_CODE = 500
        const val PATH = ""
        const val MUST_RESET_PASSWORD_ERROR_MESSAGE = "Must Reset Password"
        const val UNKNOWN_ERROR_CODE = -1
        const val UNKNOWN_ERROR_MESSAGE = "Unknown Error"

        // The internal codes below are visible only within this module.
        internal const val NEEDS_TO_SIGN_IN_ERROR_CODE = 1064

        internal const val CANNOT_PROCESS_ORDER_ERROR_CODE = 1010
        internal const val ERROR_CODE_PROMO_NEED_GAP_CARD = 1030

        internal const val PROMO_CONFLICT = 1043

        internal const val LOYALTY_TIER_ERROR_CODE = 1065

        internal const val WRONG_PROMO_CODE_ERROR_CODE = 1008

        internal const val OUT_OF_STOCK_MY_BAG_ERROR_CODE = 1029

        internal const val OUT_OF_STOCK_PDP_ERROR_CODE = 1051

        internal const val APPLIED_BUT_DO_NOT_QUALIFY_ERROR_CODE = 1021

        internal const val CREDIT_CARD_ERROR_CODE = 1066

        internal const val NOT_ELIGIBLE_SYNCHRONY_PAYMENT_ERROR_CODE = 1075

        internal const val OUT_OF_STOCK_FEATURED_ERROR_CODE = 1058

        internal const val INVALID_FOR_CREDIT_CARD_TYPE = 1069
    }

    data class NoConnectivity(
        override val message: String,
        override val errorCode: Int,
        override val throwable: Throwable
    ) : Error()


    /**
     * Only errorCode is overridden, so message stays "Unknown Error" and the item details travel
     * in errors.
     */
    data class FavoritesFailure(
        override val errorCode: Int,
        val errors: List<ErrorDetails>
    ) : Error()
}
