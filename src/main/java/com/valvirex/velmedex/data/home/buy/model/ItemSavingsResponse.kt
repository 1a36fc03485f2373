/*
 * Item savings totals, both nullable, plus a non-null per-SKU savings list.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ItemSavingsResponse(
    val totalItemSavings: Double?,
    val discountPriceSavings: Double?,
    val skuSavings: List<SkuSavingResponse>
)
