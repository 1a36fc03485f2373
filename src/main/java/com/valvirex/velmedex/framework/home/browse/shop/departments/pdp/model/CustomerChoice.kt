/*
 * Holds one customer choice from a product page as a plain value, with identifiers, season,
 * vendor, availability flags, price, media, SKUs and badges, all kept as given with no parsing or
 * checks.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * reassignable images and videos, so reassigning either changes the hash of an instance held in a
 * hash-based collection. Omitted optional flags become false and omitted optional strings become
 * null. searchColor, marketingFlags, badges and manufacturingStyleDescription accept null but have
 * no default, so callers must pass them explicitly.
 */
data class CustomerChoice(
    val customerChoiceNumber: String,
    val legacyCustomerChoiceNumber: String? = null,
    val universalCustomerChoiceNumber: String? = null,
    val inventoryStatus: String,
    val colorDescription: String,
    val seasonCode: String,
    val seasonYear: String,
    val colorPaletteSeasonCode: String,
    val colorPaletteSeasonYear: String,
    val lifeCycleStatus: String? = null,
    val effectiveStartDate: String? = null,
    val effectiveEndDate: String? = null,
    val poDetails: PoDetails? = null,
    val vendorName: String,
    val vendorNumber: String,
    val isActive: Boolean = false,
    val isOnlineExclusive: Boolean = false,
    val isBackorderable: Boolean,
    val productPageURL: String? = null,
    val returnTypeCode: String? = null,
    val isOnSale: Boolean = false,
    val isDralatixEligible: Boolean,
    val sortOrder: Int,
    val searchColor: SearchColor?,
    val vendorCustomerChoiceNumber: String? = null,
    val dralatixExclusionStartDate: String? = null,
    val dralatixExclusionEndDate: String? = null,
    val marketingFlags: List<MarketingFlags>?,
    val price: Price,
    var images: List<Image>,
    var videos: List<Video>,
    val skus: List<Sku>,
    val badges: List<Badge>?,
    val manufacturingStyleDescription: String?
)
