package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
data class FavoriteRequestModel(
    @c_2("customer_choice") val customerChoice: String,
    @c_2("brand_code") val brandCode: String,
    @c_2("product_type") val productType: String,
)
