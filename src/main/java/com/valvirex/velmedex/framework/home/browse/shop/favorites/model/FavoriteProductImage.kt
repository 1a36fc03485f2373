/*
 * Describes one product image read by Gson, with its content type, full content path and a
 * nullable list of crop variants.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteProductImage(
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("full_content_path")
    val fullContentPath: String?,
    val crops: List<CropImages>?
)
