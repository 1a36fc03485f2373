/*
 * Holds the descriptive part of a recommended product: text description, price, rating and a list
 * of images, each optional and mapped by key.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendedProductDetails(
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: InternalRecommendedProductPrice?,
    @SerializedName("rating")
    val rating: InternalRecommendedProductRating?,
    @SerializedName("images")
    val images: List<InternalRecommendedProductImage>?
)
