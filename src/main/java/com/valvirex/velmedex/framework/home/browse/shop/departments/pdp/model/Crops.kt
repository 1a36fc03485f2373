/*
 * Gson-parsed crop where any field may be missing, with snake_case JSON keys read into legacyType
 * and mediaType.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class Crops(
    val id: String?,
    val type: String?,
    @SerializedName("legacy_type") val legacyType: String?,
    val url: String?,
    @SerializedName("media_type")val mediaType: String?,
    val width: Int?,
    val height: Int?,
)
