/*
 * Collects analytics key names and page values for card summary and loyalty tracking. @Keep stops
 * code shrinking from removing or renaming the object.
 */
package com.valvirex.wallet.barclays.analytics

import androidx.annotation.Keep

@Keep
object AccountLoyaltyAnalyticsConstants {
    const val PAGE_NAME_KEY: String = "page_name_app"
    const val PREVIOUS_PAGE_NAME_KEY = "previous_page_name_app"
    const val TEALIUM_ANDROID = "Tealium Android"
    const val PAGE_TYPE_KEY: String = "page_type_app"
    const val PAGE_TYPE_CARD_SUMMARY: String = "Profile"
    /**
     * The leading colon is part of the stored value.
     */
    const val PAGE_NAME_CARD_SUMMARY: String = ":profile:card summary"
    const val E_VAR_135_MOBILE: String = "eVar135_mobile"
    const val LOYALTY_TIER_STATUS: String = "loyalty_tier_status_app"
    const val MANAGE_CARD_VIEWED: String = "Manage Card"
}
