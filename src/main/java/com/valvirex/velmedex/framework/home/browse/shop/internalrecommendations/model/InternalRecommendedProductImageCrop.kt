/*
 * One crop of a product image; the property keeps the snake_case name full_content_path, which
 * also matches its JSON key.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendedProductImageCrop(
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("full_content_path")
    val full_content_path: String?
)
