package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Visible only inside this module; the wrapped list may hold items with null fields.
 */
data class LeanFavorites(
    @c_2("list")
    val leanFavorites: List<LeanFavoritesModel>,
)
