/*
 * Holds optional savings totals by kind, plus a non-null list of per-SKU saving entries.
 */
package com.valvirex.velmedex.data.home.buy.model

data class SavingsResponse(
    val totalSavingsOfSku: Double?,
    val totalSavingsOfSingleSku: Double?,
    val markdownSavings: Double?,
    val rewardSavings: Double?,
    val skuSavings: List<SkuSavingResponse>
)
