/*
 * Pricing for one SKU: effective, regular and markdown amounts in one currency, plus clearance
 * flags, a discount percentage and offers.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class SkuPrice(
    val priceType: String,
    val currency: String,
    val effectivePrice: Double,
    val regularPrice: Double,
    val markdownPrice: Double,
    val effectiveDate: String? = null,
    val onClearance: Boolean = false,
    val finalMarkdown: Boolean = false,
    val discountPercentage: Int?,
    val offers: List<Offers>? = null
)
