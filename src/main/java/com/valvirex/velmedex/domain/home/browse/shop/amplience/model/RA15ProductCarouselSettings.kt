/*
 * Holds nullable settings for an RA15 product carousel.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

/**
 * Every field defaults to null, so callers can pass any subset by name.
 */
data class RA15ProductCarouselSettings(
    val marketingColor: String? = null,
    val marketingFlag: Boolean? = null,
    val productCount: Int? = null,
    val showPrice: Boolean? = null,
    val starRatings: Boolean? = null,
    val trackingId: String? = null,
    val categoryId: String? = null
)
