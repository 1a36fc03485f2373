/*
 * Holds the values for a product page description.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

/**
 * As a data class it compares and copies over all nine fields. colorMFO and percentageOff can be
 * left out when it is built.
 */
data class PDPDescriptionModel(
    val rating: Double,
    val ratingCount: Int,
    val regularPrice: String,
    val currentPrice: String?,
    val marketingFlag: String,
    val colorMFO: String = "",
    val isDropship: Boolean,
    val excludedFromPromotions: Boolean,
    val percentageOff: String? = null,
)
