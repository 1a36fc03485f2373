/*
 * Immutable value for one variant: color, optional size, availability and prices.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class SkuData(
    val id: String,
    val color: String,
    val size: String?,
    val isAvailable: Boolean,
    val price: Double,
    val discountedPrice: Double?
)
