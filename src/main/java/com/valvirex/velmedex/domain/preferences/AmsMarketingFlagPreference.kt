/*
 * Reads and saves MarketingFlagOverride entries, and saving always takes the whole list rather
 * than single entries.
 */
package com.valvirex.velmedex.domain.preferences

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride

interface AmsMarketingFlagPreference {
    fun getMarketingFlagOverride(): List<MarketingFlagOverride>
    fun saveMarketingFlagOverride(listMarketingFlagOverride: List<MarketingFlagOverride>)
}
