/*
 * Carries the URLs of one photo at several sizes, filled by Gson from snake_case keys.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Only attributedMediumUrl is non-null, so callers must null-check every other size before use.
 */
data class ObrezaCdnPhotos(
    @SerializedName("small_url")
    val smallUrl: String?,
    @SerializedName("medium_url")
    val mediumUrl: String?,
    @SerializedName("large_url")
    val largeUrl: String?,
    @SerializedName("original_url")
    val originalUrl: String?,
    @SerializedName("square_medium_url")
    val squareMediumUrl: String?,
    @SerializedName("attributed_medium_url")
    val attributedMediumUrl: String
)
