package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class FavoriteProductDetail(
    @c_2("style_description")
    val styleDescription: String?,
    @c_2("color_description")
    val colorDescription: String?,
    val rating: FavoriteProductRating?,
    val price: FavoriteProductPrice?
)
