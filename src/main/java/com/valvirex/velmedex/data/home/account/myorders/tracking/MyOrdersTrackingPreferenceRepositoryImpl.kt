/*
 * Repository passing banner-viewed reads and writes straight to the preference data source.
 */
package com.valvirex.velmedex.data.home.account.myorders.tracking

import com.valvirex.velmedex.domain.home.profile.account.myorders.tracking.MyOrdersTrackingPreferenceRepository

class MyOrdersTrackingPreferenceRepositoryImpl(
    private val dataSource: MyOrdersTrackingPreferenceDataSource
) : MyOrdersTrackingPreferenceRepository {

    override fun putBannerViewedById(orderId: String) = dataSource.putBannerViewedById(orderId)
    /**
     * Returns the data source's Set as is, so no id appears twice in it.
     */
    override fun ordersBannerViewed(): Set<String> = dataSource.ordersBannerViewed()
}
