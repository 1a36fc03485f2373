package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Crops may be null or empty, so no crop is guaranteed to exist.
 */
data class FavoriteProductImage(
    @c_2("content_type")
    val contentType: String?,
    @c_2("full_content_path")
    val fullContentPath: String?,
    val crops: List<CropImages>?
)
