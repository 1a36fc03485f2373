package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Id, brand and expiry parts may be null; the other fields are always required.
 */
data class Card(
    val id: String?,
    val cardType: String,
    val lastFour: String,
    val validatedCvv: Boolean,
    val cardBrand: String?,
    val isExpired: Boolean,
    val expirationYear: String?,
    val expirationMonth: String?,
    val defaultCard: Boolean = false,
) {
    /**
     * The card as a checkout payment update takes it: the id as token, the expiry as year-month
     * unless another is given.
     */
    fun toCheckoutCard(expiration: String? = null, default: Boolean = false): CheckoutCard = CheckoutCard(
        cardToken = id.orEmpty(),
        temporary = false,
        lastFourDigits = lastFour,
        expirationDate = expiration ?: if (expirationYear != null && expirationMonth != null) {
            "$expirationYear-$expirationMonth"
        } else {
            null
        },
        cardBrand = cardBrand,
        cardType = cardType,
        default = default
    )
}
