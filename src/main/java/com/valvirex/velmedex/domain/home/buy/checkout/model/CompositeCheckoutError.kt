/*
 * Known checkout errors, each pairing a server code with a message shown to the user.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

sealed class CompositeCheckoutError (val code: String, val errorMessage: String){

    object PWPRangeError : CompositeCheckoutError(
        code = "6565",
        errorMessage = "No more than 50,000 points can be applied to any purchase. Please update your bag."
    )

    companion object {
        /**
         * Only PWPRangeError's code is matched: "6565" yields that object, and any other code,
         * including an empty one, yields null.
         */
        fun mapCheckoutError(code: String?): CompositeCheckoutError? {
            return when (code) {
                PWPRangeError.code -> PWPRangeError
                else -> null
            }
        }
    }
}
