package com.valvirex.velmedex.presentation.home.buy.bag.model

/**
 * Callback interface for passing banner data back once it is ready
 */
interface BannerCallback {
    fun onBottomBannerDataReady(bottomBannerData: com.valvirex.velmedex.presentation.home.buy.bag.model.BottomBannerData)
    /**
     * Each banner kind has its own callback, so implementers must handle both.
     */
    fun onOOSBannerDataReady(bannerData: com.valvirex.velmedex.presentation.home.buy.bag.model.OOSBannerData)
}
