/*
 * Gson fills one video entry of a JSON response into this class. Every field is nullable, so
 * absent keys leave nulls, and SerializedName maps the snake_case keys.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class Videos(
    @SerializedName("sequence_number")
    val sequenceNumber: Int?,
    val id: String?,
    val type: String?,
    val url: String?,
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("thumbnail_image_url")
    val thumbnailImageUrl: String?,
    @SerializedName("thumbnail_image_type")
    val thumbnailImageType: String?,
    val image: Images?
)
