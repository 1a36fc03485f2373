/*
 * Bundles division, discover, audience and promotion data into one featured payload.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class FeaturedModel(
    val division: List<Division>?,
    val discover: List<Discover>,
    val keyValuePairs: Map<String, String>? = null,
    val peldeTo: List<Discover>? = null,
    val audiences: List<String>?,
    val marketingFlagOverride: List<MarketingFlagOverride>? = null,
    val promoProminence: List<PromoProminence>? = null,
)
