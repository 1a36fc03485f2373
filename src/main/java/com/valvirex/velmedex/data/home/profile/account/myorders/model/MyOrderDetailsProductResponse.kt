/*
 * Describes the product inside an order line: name, description, prices, images and brand, with
 * the brand taken from the domain cart model.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

import com.valvirex.velmedex.data.home.buy.model.ImageResourcesResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData

/**
 * price and totalSavingsAmount are always set, but discountedPrice and salePrice may be null, so
 * code showing a reduced price must handle null.
 */
data class MyOrderDetailsProductResponse(
    val id: String,
    val name: String,
    val price: Double,
    val discountedPrice: Double?,
    val totalSavingsAmount: Double,
    val salePrice: Double?,
    val description: String,
    val imageResources: ImageResourcesResponse,
    val imageIds: List<String>,
    val brand: BrandData,
    val sectionHeader: String
)
