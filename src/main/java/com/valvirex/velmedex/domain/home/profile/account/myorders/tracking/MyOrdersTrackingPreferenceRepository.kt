/*
 * Contract for recording which order IDs have had their banner viewed, and for reading back that
 * set.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.tracking

interface MyOrdersTrackingPreferenceRepository {
    fun putBannerViewedById(orderId: String)

    fun ordersBannerViewed(): Set<String>
}
