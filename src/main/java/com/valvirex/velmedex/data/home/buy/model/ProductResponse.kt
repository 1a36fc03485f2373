/*
 * Holds one product's data; discounted price, sale price, flags and style id are nullable.
 */
package com.valvirex.velmedex.data.home.buy.model

/**
 * Only metadata has a default (null), so it alone may be left out when constructing.
 */
data class ProductResponse(
    val brand: BrandResponse,
    val description: String,
    val discountedPrice: Double?,
    val id: String,
    val imageIds: List<String>,
    val imageResources: ImageResourcesResponse,
    val name: String,
    val price: Double,
    val salePrice: Double?,
    val isGiftCard: Boolean,
    val productFlags: List<ProductFlagResponse>?,
    val styleId: String?,
    val dralatixEligible: Boolean,
    val metadata: ProductMetadataResponse? = null
)
