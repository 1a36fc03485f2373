/*
 * Immutable display data for one favorited product, holding its identity, name, color, price
 * range, brand and review and stock details, with most optional fields defaulted.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import brand.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange

/**
 * productTotalPriceColor is nullable but has no default, so every constructor call must pass it,
 * even as null.
 */
data class FavoritesUiItemModel(
    val id: String,
    val name: String,
    val color: String,
    val priceRange: PriceRange,
    val description: String? = null,
    val brand: Brand,
    val imageUrl: String? = null,
    val isReviewScoreAvailable: Boolean = false,
    val reviewCount: String? = null,
    val reviewScore: Float? = null,
    val outOfStock: Boolean = false,
    val available: Boolean = true,
    val marketingFlag: String? = null,
    val primaryCategoryId: String? = null,
    val productTotalPriceColor: Int?,
)
