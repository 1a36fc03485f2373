/*
 * Describes one saving line: code, amount, display name and an optional promotion description.
 */
package com.valvirex.velmedex.data.home.buy.model

data class SkuSavingResponse(
    val code: String,
    val amount: Double,
    val displayName: String,
    val promotionDescription: String?
)
