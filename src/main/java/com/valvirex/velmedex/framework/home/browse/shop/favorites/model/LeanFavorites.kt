/*
 * Gson maps the JSON array under key "list" into leanFavorites.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class LeanFavorites(
    @SerializedName("list")
    val leanFavorites: List<LeanFavoritesModel>,
)
