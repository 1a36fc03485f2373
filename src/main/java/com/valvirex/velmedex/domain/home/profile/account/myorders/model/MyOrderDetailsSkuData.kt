/*
 * Holds one variant of an ordered product: color, size, availability, price, an optional
 * discounted price and an optional list of image ids.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderDetailsSkuData(
    val id: String,
    val color: String,
    val size: String,
    val isAvailable: Boolean,
    val price: Double,
    val discountedPrice: Double?,
    val imageIds: List<String>?
)
