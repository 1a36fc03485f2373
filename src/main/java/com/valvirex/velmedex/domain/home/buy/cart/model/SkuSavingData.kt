/*
 * Pairs a saving's code and amount with a display name and optional promotion text.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class SkuSavingData(
    val code: String,
    val amount: Double,
    val displayName: String,
    val promotionDescription: String?
)
