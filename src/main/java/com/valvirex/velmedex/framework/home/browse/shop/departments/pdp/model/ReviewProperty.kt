/*
 * Describes a review property with counted values and display strings, parsed by Gson.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields use their own names as JSON keys.
 */
data class ReviewProperty(
    @SerializedName("display_type")
    val displayType: String?,
    val key: String?,
    val name: String?,
    val type: String?,
    val values: List<ReviewPropertyValues>?,
    @SerializedName("display_values")
    val displayValues: List<String>?
)
