/*
 * Carries one CC's naming, pricing, stock, shipping, marketing and image data as an immutable
 * value. Every property is nullable, and prices, percentage off and madeToOrder are strings rather
 * than numbers or booleans, so callers must parse them.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.ImagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.CCLevelBadge
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.CCLevelMarketingFlag

/**
 * Marketing flags come in three separate forms: MarketingFlagDetails objects, CCLevelMarketingFlag
 * entries and plain strings. The generated equals compares all twenty-four properties.
 */
data class StyleColors(
    val ccId: String?,
    val ccName: String?,
    val ccShortDescription: String?,
    val effectivePrice: String?,
    val regularPrice: String?,
    val priceType: String?,
    val percentageOff: String?,
    val inventoryCount: Int?,
    val inventoryStatus: String?,
    val backOrderInventoryCount: Int?,
    val backOrderInventoryStatus: String?,
    val defaultSizeVariantId: String?,
    val ccMarketingFlagsDetails: List<MarketingFlagDetails>?,
    val ccLevelMarketingFlags: List<CCLevelMarketingFlag>?,
    val ccLevelBadges: List<CCLevelBadge>?,
    val images: List<ImagesResponse>?,
    val vendorName: String?,
    val lowestPriceCC: String?,
    val styleName: String?,
    val mergeType: String?,
    val madeToOrder: String?,
    val eligibleReturnLocationType: String?,
    val estimatedDaysToShip: String?,
    val ccMarketingFlags: List<String>?,
)
