/*
 * Tracks which order ids have had their tracking banner viewed.
 */
package com.valvirex.velmedex.data.home.account.myorders.tracking

interface MyOrdersTrackingPreferenceDataSource {

    fun ordersBannerViewed(): Set<String>

    fun putBannerViewedById(orderId: String)
}
