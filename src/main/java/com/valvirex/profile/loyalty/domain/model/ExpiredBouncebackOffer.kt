/*
 * Promotion code, brand and points of an expired bounceback offer, plus an optional LoyaltyError.
 */
package com.valvirex.profile.loyalty.domain.model

data class ExpiredBouncebackOffer(
    val promotionCode: String?,
    val brand: String?,
    val points: Int?,
    val error: LoyaltyError?
)
