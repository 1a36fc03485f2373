/*
 * Thin pass-through to the repository: one call records an order ID as shown, and the other
 * returns every recorded ID as a set.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.tracking

class MyOrdersTrackingPreferenceUseCase(
    private val repository: MyOrdersTrackingPreferenceRepository
) {
    fun bannerShowedForOrder(orderId: String) {
        repository.putBannerViewedById(orderId)
    }

    fun getOrdersBannerShowed(): Set<String> {
        return repository.ordersBannerViewed()
    }
}
