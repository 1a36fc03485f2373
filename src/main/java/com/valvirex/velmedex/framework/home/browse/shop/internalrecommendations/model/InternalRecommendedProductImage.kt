/*
 * One product image with its content type, content path, URL and a nested list of crops, all
 * nullable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendedProductImage(
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("full_content_path")
    val fullContentPath: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("crops")
    val crops: List<InternalRecommendedProductImageCrop>?
)
