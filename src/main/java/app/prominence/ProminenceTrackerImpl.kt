/*
 * Implements ProminenceTracker by passing each call to one of three helpers built from the same
 * analytics service: a page-view tracker, a shop analytics tracker and an image cache. Promo
 * banner calls become page views, and marketing assets become featured-content events. Banner
 * display is sent, by screen, to its own tracker method with a page type and a page name that
 * starts with the brand code. No state is kept beyond the three helpers.
 */
package app.prominence

import app.analytics2.FeaturedContentAnalytics
import app.analytics2.ShopAnalyticsTracker
import app.cache.ImageCache
import app.core3.QueryUtils
import app.navargs.ProductAnalyticsTracker
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.config.AppConfig
import promobanner.PromoDataModel

class ProminenceTrackerImpl(appContainer: AppConfig) : ProminenceTracker {

    /**
     * All three helpers share appContainer.analyticsService and are created once for each tracker
     * instance.
     */
    private val imageCache = ImageCache(appContainer.analyticsService)
    private val analyticsTracker = ShopAnalyticsTracker(appContainer.analyticsService)
    private val pageTracker = ProductAnalyticsTracker(appContainer.analyticsService)

    override fun trackPromoBanner(
        pageType: String,
        pageName: String,
        marketingTag: String?,
        colorPaletteSeasonCode: String?,
        promoBannerApp: String,
        productCcIdApp: String?,
        productPageType: String?,
        soldOutProduct: String?
    ) {
        // The arguments are passed on in the same order, with no checks or defaults added.
        pageTracker.trackPageView(
            pageType,
            pageName,
            marketingTag,
            colorPaletteSeasonCode,
            promoBannerApp,
            productCcIdApp,
            productPageType,
            soldOutProduct
        )
    }

    /**
     * The CTA link is parsed by QueryUtils before it is reported, the content type is always the
     * text Marketing Asset, and the screen name is passed through unchanged.
     */
    override fun trackMarketingAsset(prominenceModel: PromoDataModel, screenName: String) {
        analyticsTracker
            .trackFeaturedContentViewed(
                FeaturedContentAnalytics(
                    QueryUtils.parseLink(prominenceModel.ctaLink),
                    prominenceModel.title ,
                    prominenceModel.trackingId,
                    "Marketing Asset",
                    screenName
                )
            )
    }

    override fun clearCache() {
        imageCache.clearCache()
    }

    override fun trackProminenceBannerDisplayed(prominenceScreen: ProminenceScreen, isBannerDisplayed: String,  pageName: String?) {
        // Every screen except PRODUCT calls a different analyticsTracker method with its own page
        // type, and isBannerDisplayed is passed through unchanged.
        when(prominenceScreen) {
            ProminenceScreen.HOME -> {
                // The brand code is lowercased before use, so a brand code of XY gives the page
                // name xy:browse:Home.
                val brandCode = BrandConfig.instance.brand.brandCode.lowercase()
                analyticsTracker.trackPromoBannerDismiss(
                    "Home",
                    "${brandCode}:browse:Home",
                    isBannerDisplayed
                )
            }
            ProminenceScreen.SHOP -> {
                val brandCode = BrandConfig.instance.brand.brandCode.lowercase()
                analyticsTracker.trackPromoBannerView(
                    "Shop",
                    "${brandCode}:browse:Shop",
                    isBannerDisplayed
                )
            }
            ProminenceScreen.DIVISION -> {
                val brandCode = BrandConfig.instance.brand.brandCode.lowercase()
                analyticsTracker.trackPromoBannerImpression(
                    "Division",
                "${brandCode}${pageName}",
                    isBannerDisplayed)
            }
            ProminenceScreen.CATEGORY -> {
                val brandCode = BrandConfig.instance.brand.brandCode.lowercase()
                analyticsTracker.trackPromoBannerCategory(
                    "Category",
                "${brandCode}${pageName}",
                    isBannerDisplayed
                )
            }
            // Neither isBannerDisplayed nor pageName is used in this branch.
            ProminenceScreen.PRODUCT -> {
                // Product screen sends a page view with empty values
                pageTracker.trackPageView(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null)
            }
            // Favorites is reported under the Profile page type, and its page name has no browse
            // segment.
            ProminenceScreen.FAVORITE -> {
                val brandCode = BrandConfig.instance.brand.brandCode.lowercase()
                analyticsTracker.trackPromoBannerTap(
                    "Profile",
                "${brandCode}:Favorites",
                    isBannerDisplayed)
            }
            ProminenceScreen.SEARCH -> {
                val brandCode = BrandConfig.instance.brand.brandCode.lowercase()
                analyticsTracker.trackPromoBannerSearch(
                    "Search",
                "${brandCode}:browse:Search",
                    isBannerDisplayed)
            }
        }
    }
}
