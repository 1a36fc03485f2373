/*
 * Gson-mapped favorites payload; every field is nullable because Gson leaves absent JSON keys
 * null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class AddFavoritesModel(
    @SerializedName("id") val id: String?,
    @SerializedName("external_customer_id") val externalCustomerId: String?,
    val favorites: MyFavoritesModel?
)
