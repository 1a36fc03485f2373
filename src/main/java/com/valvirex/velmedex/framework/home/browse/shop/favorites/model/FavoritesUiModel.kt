/*
 * Wraps the ordered list of favorite item rows for display.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

data class FavoritesUiModel(
    val favoriteItems: List<FavoritesUiItemModel>,
)
