/*
 * Describes an ordered product's pricing, description, images and brand, reusing the cart's
 * BrandData and ImageResourcesData types.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData

/**
 * DiscountedPrice, salePrice and sectionHeader are nullable, while price and totalSavingsAmount
 * always carry a value.
 */
data class MyOrderDetailsProduct(
    val id: String,
    val name: String,
    val price: Double,
    val discountedPrice: Double?,
    val totalSavingsAmount: Double,
    val salePrice: Double?,
    val description: String,
    val imageResources: ImageResourcesData,
    val imageIds: List<String>,
    val brand: BrandData,
    val sectionHeader: String?,
)
