/*
 * Gson reads one image record here, binding snake_case JSON keys via SerializedName.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All fields are nullable; crops binds to the JSON key of the same name.
 */
data class Images(
    @SerializedName("sequence_number")
    val sequenceNumber: Int?,
    @SerializedName("legacy_placement")
    val legacyPlacement: String?,
    @SerializedName("pristine_url")
    val pristineUrl: String?,
    @SerializedName("pristine_media_type")
    val pristineMediaType: String?,
    val crops: ArrayList<Crops>?
)
