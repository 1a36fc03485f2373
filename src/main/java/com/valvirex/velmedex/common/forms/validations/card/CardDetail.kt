/*
 * Holds one card kind's input rules: icon resource, digit count, security-code length (3 by
 * default), and switches that turn off the expiry and CVV fields.
 */
package com.valvirex.velmedex.common.forms.validations.card

import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card.DEFAULT_SECURITY_CODE_LENGTH

data class CardDetail(
    val cardResourceId: Int,
    val cardLength: Int,
    val cvvLength: Int = DEFAULT_SECURITY_CODE_LENGTH,
    val disableExpirationDate: Boolean = false,
    val disableCvv: Boolean = false
)
