/*
 * One swatch entry for ColorSwatchesResult, every field nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

import com.valvirex.velmedex.domain.home.browse.search.model.responses.ImagesResponse

/**
 * Prices and percentage are strings, so callers must parse them; only styleMarketingFlagsDetails
 * and defaultSizeVariantId may be omitted, defaulting to null.
 */
data class SwatchesResult(
    val ccId: String?,
    val ccShortDescription: String?,
    val name: String?,
    val effectivePrice: String?,
    val regularPrice: String?,
    val ccMarketingFlags: List<String>?,
    val imageResources: List<ImagesResponse>?,
    val percentageOff: String?,
    val styleName: String?,
    val styleMarketingFlagsDetails: List<String>? = null,
    val badges: List<CCLevelBadge>?,
    val ccLevelMarketingFlags: List<CCLevelMarketingFlag>?,
    val defaultSizeVariantId: String? = null
)
