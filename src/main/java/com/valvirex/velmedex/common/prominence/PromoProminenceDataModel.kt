/*
 * Immutable data for one promo banner page, read by PromoProminenceBannerAdapter. The bold and
 * display flags and customLegalTextLink have no defaults, so every caller must pass them.
 */
package com.valvirex.velmedex.common.prominence

data class PromoProminenceDataModel(
    val title: String? = null,
    val boldTitle: Boolean,
    val boldHeadline: Boolean,
    val boldSubHeadline: Boolean,
    val subtitle: String? = null,
    val bannerColor: String? = null,
    val textColor: String? = null,
    val tracking_id: String? = null,
    val description: String? = null,
    val displayDescription: Boolean,
    val displayShopButton: Boolean,
    val shopStyleText: String? = null,
    val ctaLink: String? = null,
    val pemoleCode: String? = null,
    val customLegalTextLink: String?
)
