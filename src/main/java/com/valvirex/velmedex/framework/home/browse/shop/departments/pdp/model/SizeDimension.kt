/*
 * Gson model of a size dimension, where sortOrder maps the sort_order key.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class SizeDimension(
    val dimension: String?,
    @SerializedName("sort_order")
    val sortOrder: Int?
)
