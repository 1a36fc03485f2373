/*
 * Groups the featured-content lists and flags; any list may be null, and keyValuePairs is null
 * when the constructor omits it.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class FeaturedModelResponse(
    val division: List<DivisionResponse>?,
    val discover: List<DiscoverResponse>?,
    val peldeTo: List<DiscoverResponse>?,
    val audiences: List<String>?,
    val marketingFlagOverride: List<MarketingFlagOverrideResponse>?,
    val promoProminence: List<PromoProminenceResponse>?,
    val keyValuePairs: Map<String, String>? = null
)
