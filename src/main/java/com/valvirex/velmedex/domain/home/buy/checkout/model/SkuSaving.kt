package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Saving amount and display name for a sku.
 */
data class SkuSaving(
    val code: String,
    val amount: Double,
    val displayName: String,
    /**
     * Optional promotion description; may be null.
     */
    val promotionDescription: String?,
)
