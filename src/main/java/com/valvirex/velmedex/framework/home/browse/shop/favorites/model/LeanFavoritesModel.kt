/*
 * One lean favorites entry; Gson leaves a field null when its snake_case key is absent.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class LeanFavoritesModel(
    @SerializedName("customer_choice")
    val customerChoice: String?,
    @SerializedName("product_type")
    val productType: String?,
)
