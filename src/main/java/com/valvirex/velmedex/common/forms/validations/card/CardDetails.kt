/*
 * What the card form shows for a typed number: the card name, the formatted number's length, the
 * CVV length, and whether the expiry and CVV fields are off.
 */
package com.valvirex.velmedex.common.forms.validations.card

data class CardDetails(
    val cardNameRes: Int,
    val fullLength: Int,
    val cvvLength: Int,
    val expirationDateDisabled: Boolean,
    val cvvDisabled: Boolean
)
