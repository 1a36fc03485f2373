/*
 * Holds a product's rectangle (position, size, aspect ratio), parsed by Gson from snake_case JSON.
 * Only productId is declared non-nullable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class BoundingBoxProducts(
    val x: Int?,
    val y: Int?,
    val width: Int?,
    val height: Int?,
    @SerializedName("aspect_ratio")
    val aspectRatio: Int?,
    @SerializedName("product_id")
    val productId: Int
)
