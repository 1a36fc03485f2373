/*
 * Holds the style ids a lookup returns, with Gson mapping snake_case JSON keys onto these nullable
 * properties.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class StyleLookUpInfo(
    @SerializedName(value = "input_id_type") val inputIdType: String?,
    @SerializedName(value = "legacy_style_id") val legacyStyleId: String?,
    @SerializedName(value = "universal_style_id") val universalStyleId: String?
)
