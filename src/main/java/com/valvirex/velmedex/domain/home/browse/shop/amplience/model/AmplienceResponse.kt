/*
 * Maps a content response whose top-level keys contain a slash, such as "discover/mobile", onto
 * Kotlin properties through SerializedName.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.google.gson.annotations.SerializedName

/**
 * Each section is nullable because Gson leaves a property null when its key is absent, so callers
 * must check every section before reading its items.
 */
data class AmplienceResponse(
    @SerializedName("discover/mobile") val discover: ContentItems?,
    @SerializedName("division/mobile") val division: ContentItems?,
    @SerializedName("peldeTo/mobile") val peldeTo: ContentItems?,
    @SerializedName("promoProminence/mobile") val promoProminence: ContentItems?,
    @SerializedName("marketingFlagOverride/mobile") val marketingFlagOverride: ContentItems?,
)
