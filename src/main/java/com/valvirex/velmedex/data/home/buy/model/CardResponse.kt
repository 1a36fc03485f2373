/*
 * Card value object; the id, brand and expiry fields are nullable, while the type, last four and
 * flags are not.
 */
package com.valvirex.velmedex.data.home.buy.model

data class CardResponse(
    val id: String?,
    val cardType: String,
    val lastFour: String,
    val validatedCvv: Boolean,
    val cardBrand: String?,
    val expirationYear:String?,
    val expirationMonth:String?,
    val isExpired: Boolean
)
