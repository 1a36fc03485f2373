/*
 * Describes one SKU variant: colour, optional size, list price, optional discounted price,
 * availability and image ids.
 */
package com.valvirex.velmedex.data.home.buy.model

data class SkuResponse(
    val color: String,
    val discountedPrice: Double?,
    val id: String,
    val imageIds: List<String>,
    val isAvailable: Boolean,
    val price: Double,
    val size: String?
)
