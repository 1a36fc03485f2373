/*
 * Carries a promo banner's text, colour strings, display and bold flags, link, tags, target pages
 * and OS list; only the two headline bold flags are non-null.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class PromoProminenceResponse(
    val title: String?,
    val boldTitle: Boolean?,
    val boldHeadline: Boolean,
    val boldSubHeadline: Boolean,
    val subtitle: String?,
    val bannerColor: String?,
    val textColor: String?,
    val tracking_id: String?,
    val description: String?,
    val displayDescription: Boolean?,
    val displayShopButton: Boolean?,
    val shopStyleText: String?,
    val ctaLink: String?,
    val tags: List<String>?,
    val displayPages: DisplayPagesResponse?,
    val os: List<String>?
)
