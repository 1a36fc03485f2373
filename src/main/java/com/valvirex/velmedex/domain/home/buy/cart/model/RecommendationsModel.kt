/*
 * Pairs an Item with flags for showing the favorites icon and price, plus a source-carousel
 * string; all fields are required.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

data class RecommendationsModel(
    val productItem: Item,
    val isFavoritesIconVisible: Boolean,
    val isProductPriceVisible: Boolean,
    val productSourceCarousel: String
)
