/*
 * Describes a card type's number and CVV lengths and which inputs to disable.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card

data class CardDetail (
    val cardResourceId: Int,
    val cardLength: Int,
    val cvvLength: Int = 3,
    val disableExpirationDate: Boolean = false,
    val disableCvv: Boolean = false
)
