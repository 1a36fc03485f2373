/*
 * Carries one promotional banner's text, colours, link, target pages and operating systems, all
 * nullable, so readers must handle missing values.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 * Only tags and the last five fields default to null; every other field must be passed explicitly,
 * even as null.
 */
data class PromoProminence(
    val title: String?,
    val boldTitle: Boolean?,
    val subtitle: String?,
    val bannerColor: String?,
    val textColor: String?,
    val tracking_id: String?,
    val description: String?,
    val displayDescription: Boolean?,
    val displayShopButton: Boolean?,
    val shopStyleText: String?,
    val ctaLink: String?,
    val tags: List<String>? = null,
    val displayPages: DisplayPages?,
    val os: List<String>?,
    // Amplience banners (FeaturedMappers)
    val isHeadlineBold: Boolean? = null,
    val isSubHeadlineBold: Boolean? = null,
    val imageUrl: String? = null,
    val pemoleCode: String? = null,
    val detailsText: String? = null
)
