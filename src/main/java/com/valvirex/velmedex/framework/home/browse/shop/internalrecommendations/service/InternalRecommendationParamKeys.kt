/*
 * String constants shared by code that builds the query map for recommendation requests.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service

object InternalRecommendationParamKeys {

    const val PARAM_LOCALE = "locale"
    const val PARAM_BRAND = "brand"
    const val PARAM_MARKET = "market"
    const val PARAM_ANCHOR_ID = "anchor_ids"
    const val PARAM_SEGMENT_ID = "segment_id"
    const val PARAM_PAGE_TYPE = "page_type"
    const val PARAM_CHANNEL = "channel"
    /**
     * Unlike its neighbours, this is a value to send with the channel key, not a key.
     */
    const val PARAM_CHANNEL_NMA = "MOBILE_APP"
    const val PARAM_ANCHOR_TYPE = "anchor_type"
    const val PARAM_CUSTOMER_ID = "customer_id"
    const val PARAM_SESSION_ID = "session_id"
}
