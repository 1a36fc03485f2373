/*
 * Carries a carousel headline's text and link wrapper, both possibly null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class RA15ProductCarouselHeadline(
    val headlineText: String?,
    val linkWrapper: String?
)
