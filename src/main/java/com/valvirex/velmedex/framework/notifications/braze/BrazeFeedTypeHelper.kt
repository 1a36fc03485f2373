/*
 * Maps the app's Brand to the homepage feed-type string used for Braze notifications.
 */
package com.valvirex.velmedex.framework.notifications.braze

import com.valvirex.velmedex.framework.utils.Brand

private const val ATHLETA_FEED_TYPE = "athleta_homepage"

private const val BANANA_REPUBLIC_FEED_TYPE = "br_homepage"

private const val GAP_FEED_TYPE = "gap_homepage"

private const val OLD_NAVY_FEED_TYPE = "on_homepage"

class BrazeFeedTypeHelper (private val brand: Brand) {
    /**
     * The when is exhaustive over Brand, so adding a brand will not compile until it gets its own
     * feed-type constant here.
     */
    fun getHomePageType() = when (brand) {
        Brand.Athleta -> ATHLETA_FEED_TYPE
        Brand.BananaRepublic -> BANANA_REPUBLIC_FEED_TYPE
        Brand.GAP -> GAP_FEED_TYPE
        Brand.OldNavy -> OLD_NAVY_FEED_TYPE
    }
}
