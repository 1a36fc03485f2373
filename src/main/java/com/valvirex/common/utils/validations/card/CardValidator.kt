/*
 * Contract for formatting and validating card numbers, and for deciding whether CVV and expiry
 * inputs are disabled.
 */
package com.valvirex.common.utils.validations.card

interface CardValidator {

    fun getFormattedNumber(card: String): String

    fun isCardValid(cardNumber: String): Boolean

    fun shouldDisableCvv(): Boolean

    fun shouldDisableExpirationDate(): Boolean

    fun isCardSynchronyError(cardNumber: String): Boolean
}
