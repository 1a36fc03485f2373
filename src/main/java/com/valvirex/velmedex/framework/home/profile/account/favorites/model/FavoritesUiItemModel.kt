package com.valvirex.velmedex.framework.home.profile.account.favorites.model

import brand.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange

/**
 * A model class that represents favorite items to be shown in the UI.
 *
 * @param id The ID of the item.
 * @param name The name of the item.
 * @param priceRange The price range of the item.
 * @param description The description of the item.
 * @param brand The brand of the item.
 * @param imageUrl The URL of the item image.
 * @param reviewScore The review score of the item.
 * @param reviewCount The review count of the item.
 * @param isReviewScoreAvailable True if the review score is available, false otherwise.
 * @param outOfStock True if the item is out of stock, false otherwise.
 */
data class FavoritesUiItemModel(
    val id: String,
    val name: String,
    val priceRange: PriceRange,
    val description: String? = null,
    val brand: Brand,
    val imageUrl: String? = null,
    val reviewScore: Float? = null,
    val reviewCount: String? = null,
    val isReviewScoreAvailable: Boolean = false,
    val outOfStock: Boolean = false
)
