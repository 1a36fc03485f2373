/*
 * Models one product entry with prices, brand, flags, images, colors and review data, every field
 * nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

import com.valvirex.velmedex.domain.home.browse.shop.model.responses.ColorSwatchesResult

/**
 * colorSwatches is the only var, so it can be reassigned after construction; review score and
 * count are kept as Strings.
 */
data class ProductsResult(
    val id: String?,
    val name: String?,
    val description: String?,
    val priceRange: List<String>?,
    val salePriceRange: List<String>?,
    val brand: String?,
    val market: String?,
    val marketingFlags: ArrayList<String>?,
    val defaultThumbImage: String?,
    val webProductType: String?,
    val excludedFromPromotion: Boolean?,
    val showSellerName: Boolean?,
    val freeShipping: Boolean?,
    val colors: ArrayList<ColorsResult>?,
    var colorSwatches: ColorSwatchesResult?,
    val reviewScore: String?,
    val reviewCount: String?
)
