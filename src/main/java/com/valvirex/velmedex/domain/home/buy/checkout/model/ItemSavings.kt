/*
 * Nullable savings totals paired with a non-null list of per-SKU savings.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class ItemSavings(
    val totalItemSavings: Double?,
    val discountPriceSavings: Double?,
    val skuSavings: List<SkuSaving>
)
