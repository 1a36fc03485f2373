/*
 * Holds an item's discount amounts as text, one list per discount level.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

data class AnalyticsDiscountModel(
    val lineAndBrandLevelDiscount: List<String>?,
    val orderLevelDiscount: List<String>?,
    val plccLevelDiscount: List<String>?
)
