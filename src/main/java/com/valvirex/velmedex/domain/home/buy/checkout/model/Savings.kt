/*
 * Groups nullable savings totals with a list of per-SKU savings entries.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Savings(
    val totalSavingsOfSku: Double?,
    val totalSavingsOfSingleSku: Double?,
    val markdownSavings: Double?,
    val rewardSavings: Double?,
    val skuSavings: List<SkuSaving>
)
