/*
 * Pairs an original marketing flag and label with an override flag, label and color, plus audience
 * and os lists.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

/**
 * Every field has a default, so an empty call yields nulls and two empty lists; only os is var.
 */
data class MarketingFlagOverrideResponse(
    val originalMarketingFlag: String? = null,
    val originalMarketingFlagLabel: String? = null,
    val overrideMarketingFlag: String? = null,
    val overrideMarketingFlagLabel: String? = null,
    val color: String? = null,
    val audiences: ArrayList<String> = ArrayList(),
    var os: ArrayList<String> = ArrayList()
)
