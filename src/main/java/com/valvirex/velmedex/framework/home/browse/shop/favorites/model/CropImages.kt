/*
 * Holds an image's content type and full path, mapped from snake_case JSON keys by Gson.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class CropImages(
    @SerializedName("content_type")
    val contentTpe: String?,
    @SerializedName("full_content_path")
    val fullContentPath: String?
)
