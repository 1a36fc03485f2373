/*
 * Message plus an optional detail list, held in the error field of CustomerInfo, CustomerOffer and
 * ExpiredBouncebackOffer.
 */
package com.valvirex.profile.loyalty.domain.model

data class LoyaltyError(
    val message: String?,
    val errorDetails: List<LoyaltyErrorDetail>?
)
