package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Both properties are nullable, so callers must handle either being absent.
 */
data class CropImages(
    @c_2("content_type")
    val contentTpe: String?,
    @c_2("full_content_path")
    val fullContentPath: String?
)
