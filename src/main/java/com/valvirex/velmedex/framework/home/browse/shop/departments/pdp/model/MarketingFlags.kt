/*
 * Marketing flag content and position, with optional effective dates that default to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class MarketingFlags(
    val effectiveEndDate: String? = null,
    val effectiveStartDate: String? = null,
    val flagContent: String,
    val positionNumber: Int
)
