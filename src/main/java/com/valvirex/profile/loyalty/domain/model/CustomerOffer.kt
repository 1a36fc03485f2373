/*
 * Pairs an offer type with its OfferValue list, beside an optional LoyaltyError.
 */
package com.valvirex.profile.loyalty.domain.model

data class CustomerOffer(
    val offerType: String?,
    val offerValue: List<OfferValue>?,
    val error: LoyaltyError?
)
