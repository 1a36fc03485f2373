/*
 * Holds a brand's per-quarter shopping list, which may be null, plus an optional error.
 */
package com.valvirex.profile.loyalty.domain.model

data class QuarterShopped(
    val brand: String?,
    val quarterShopped: List<QuarterShoppedDetail>?,
    val error: LoyaltyError?
)
