/*
 * Carries one product's listing data as a data class, so equality, hashing and copy cover every
 * field.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

/**
 * Only isFavorite and brandPrefix can be reassigned; prices, rating and reviewCount are held as
 * text.
 */
data class Item(
    val id: String,
    val productName: String,
    val imageURL: String,
    val lightWeightImageURL: String,
    val detailURL: String,
    val detailStyleColorID: Int,
    val isInStock: Boolean,
    val originalPrice: String,
    val currentPrice: String,
    val marketingFlag: String,
    val promotionDisplay: String,
    var isFavorite: Boolean? = false,
    var brandPrefix: String = "",
    val rating: String,
    val reviewCount: String,
    val discountPercentage: Int = 0
)
