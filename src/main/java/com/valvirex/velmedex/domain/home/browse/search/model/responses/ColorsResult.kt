/*
 * Models one color variant returned by a search, with its price, stock, shipping, image and
 * marketing flag data; every field is nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

import com.valvirex.velmedex.domain.home.browse.search.model.CCMarketingFlagDetail

/**
 * Prices, percentage off, inventory counts and days to ship are all strings, so callers must parse
 * them before doing any arithmetic; no field has a default value.
 */
data class ColorsResult(
    val id: String?,
    val shortDescription: String?,
    val name: String?,
    val effectivePrice: String?,
    val regularPrice: String?,
    val priceType: String?,
    val percentageOff: String?,
    val inventoryCount: String?,
    val backOrderInventoryCount: String?,
    val defaultSizeVariantId: String?,
    val skuSizes: List<String>?,
    val subCategoryIds: List<String>?,
    val marketingFlags: List<String>?,
    val vendorName: String?,
    val madeToOrder: Boolean?,
    val eligibleReturnLocationType: String?,
    val estimatedDaysToShip: String?,
    val images: List<ImagesResponse>?,
    val originalStyleTitle: String?,
    val originalStyleMarketingFlags: List<String>?,
    val ccMarketingFlagsDetails: List<CCMarketingFlagDetail>?
)
