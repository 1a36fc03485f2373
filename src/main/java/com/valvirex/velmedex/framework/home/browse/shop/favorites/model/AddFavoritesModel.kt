package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * All three properties are nullable, so callers must handle null for each.
 */
data class AddFavoritesModel(
    @c_2("id") val id: String?,
    @c_2("external_customer_id") val externalCustomerId: String?,
    val favorites: MyFavoritesModel?
)
