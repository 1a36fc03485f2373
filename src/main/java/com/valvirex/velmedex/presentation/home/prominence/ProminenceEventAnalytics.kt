/*
 * Defines the analytics contract for promotion prominence. Callers report taps and banner
 * displays, and implementations decide how each event is recorded and sent.
 */
package com.valvirex.velmedex.presentation.home.prominence

import com.valvirex.velmedex.common.prominence.PromoProminenceDataModel

interface ProminenceEventAnalytics {
    fun onProminenceShopTapped(
        prominenceModel: PromoProminenceDataModel,
        screenName: String
    )
    /**
     * Every product attribute arrives as a String or a list of strings, so callers must format
     * flags and prices before calling.
     */
    fun trackProductdetailsBannerDisplayed(
        pageType: String,
        pageName: String,
        marketingTag: String,
        colorPaletteSeasonCode: String,
        promoBannerApp: String,
        productCCIdApp: String,
        productPageType: String,
        soldOutProduct: String,
        productSellerId: String,
        productSellerName: String,
        productDropship: String,
        productMvgIDApp: List<String>,
        productVariantSelectedApp: List<String>,
        productPriceApp: List<String>
    )
    fun onProminenceDetailsTapped()
    /**
     * pageName defaults to null, so callers may omit it; isBannerDisplayed is passed as a string
     * rather than a Boolean.
     */
    fun trackProminenceBannerDisplayed(
        prominenceScreen: ProminenceScreen,
        isBannerDisplayed: String,
        pageName: String? = null
    )
}
