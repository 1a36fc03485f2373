package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * Marketing Flag Override
 */
data class MarketingFlagOverride(
    val originalMarketingFlag: String? = null,
    val originalMarketingFlagLabel: String? = null,
    val overrideMarketingFlag: String? = null,
    val overrideMarketingFlagLabel: String? = null,
    val color: String? = null,
    val audiences: ArrayList<String> = arrayListOf(),
    var os: ArrayList<String> = arrayListOf()
)
