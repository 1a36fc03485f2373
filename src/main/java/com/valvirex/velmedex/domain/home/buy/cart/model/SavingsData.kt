/*
 * Holds cart savings amounts, each nullable, alongside a per-SKU savings list.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class SavingsData(
    val totalSavingsOfSku: Double?,
    val totalSavingsOfSingleSku: Double?,
    val markdownSavings: Double?,
    val rewardSavings: Double?,
    val skuSavings: List<SkuSavingData>
)
