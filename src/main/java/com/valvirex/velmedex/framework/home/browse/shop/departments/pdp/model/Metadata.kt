/*
 * Variant metadata, with snake_case JSON keys bound by Gson SerializedName.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Constructor defaults make both flags false; variantGroupId must be passed, possibly as null.
 */
data class Metadata(
    @SerializedName("variant_group")
    val variantGroup: Boolean = false,
    @SerializedName("includes_merged_style")
    val includesMergedStyle: Boolean = false,
    @SerializedName("variant_group_id")
    val variantGroupId: String?
)
