package com.valvirex.velmedex.domain.home.browse.search.model

/**
 * Enum to identify the different markingFlagSubType it could be a Marketingflag or a badge
 *
 * @param value for each type the value concentrate in its equivalent string
 */
enum class MarketingFlagDetailSubType(val value: String) {
    /**
     * Match on value rather than name, because value holds a space where the name has an
     * underscore.
     */
    MARKETING_FLAG("MARKETING FLAG"), BADGE("BADGE")
}
