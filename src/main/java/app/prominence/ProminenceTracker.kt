/*
 * Declares the analytics calls for promo banners and marketing assets, plus clearing a cache.
 * Callers use this interface, and ProminenceTrackerImpl does the work.
 */
package app.prominence

import promobanner.PromoDataModel

interface ProminenceTracker {
    fun trackPromoBanner(
        pageType: String,
        pageName: String,
        marketingTag: String?,
        colorPaletteSeasonCode: String?,
        promoBannerApp: String,
        productCCIdApp: String?,
        productPageType: String?,
        soldOutProduct: String?
    )

    fun trackMarketingAsset(prominenceModel: PromoDataModel, screenName: String)
    fun clearCache()
    /**
     * pageName defaults to null, and only the division and category branches of the implementation
     * read it.
     */
    fun trackProminenceBannerDisplayed(prominenceScreen: ProminenceScreen, isBannerDisplayed: String, pageName: String? = null)
}
