/*
 * Immutable cart product record holding its price variants, brand, images, flags and eligibility
 * switches.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

/**
 * Only metadata defaults to null; every other field must be passed explicitly, even the nullable
 * prices, flags and styleId.
 */
data class ProductData(
    val id: String,
    val name: String,
    val price: Double,
    val discountedPrice: Double?,
    val salePrice: Double?,
    val brand: BrandData,
    val imageResources: ImageResourcesData,
    val isGiftCard: Boolean,
    val productFlags: List<ProductFlagData>?,
    val styleId: String?,
    val dralatixEligible: Boolean,
    val metadata: ProductMetadata? = null
)
