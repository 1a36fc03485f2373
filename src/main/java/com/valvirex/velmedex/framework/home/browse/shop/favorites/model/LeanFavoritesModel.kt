package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Both fields are nullable, so callers must handle items missing either value.
 */
data class LeanFavoritesModel(
    @c_2("customer_choice")
    val customerChoice: String?,
    @c_2("product_type")
    val productType: String?,
)
