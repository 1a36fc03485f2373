/*
 * Holds an item's total and discount-price savings, plus per-SKU saving entries.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ItemSavingsData(
    val totalItemSavings: Double?,
    val discountPriceSavings: Double?,
    val skuSavings: List<SkuSavingData>
)
