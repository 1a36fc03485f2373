/*
 * Sends analytics events for promotional prominence banners and banner taps by passing each call
 * to one of three analytics helpers. All three helpers are built on the app container's analytics
 * service. Banner displays are dispatched by screen type to the matching screen-displayed event,
 * with the page name built from the current brand code in lower case. Product detail displays have
 * their own method, which forwards every field unchanged. A shop tap reports featured content with
 * fields read from the prominence model, while a details tap goes to the prominence tracker.
 */
package com.valvirex.velmedex.presentation.home.prominence

import com.valvirex.velmedex.common.prominence.PromoProminenceDataModel
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.framework.analytics.prominence.ProminenceAnalyticsImpl
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * The three helpers are created once per instance and share one analyticsService, so every event
 * from this class goes out through that service.
 */
class ProminenceEventAnalyticsImpl(appContainer: AppContainer) : ProminenceEventAnalytics {
    private val prominenceAnalytics = ProminenceAnalyticsImpl(appContainer.analyticsService)
    private val shopAnalytics = ShopEventsAnalyticsImpl(appContainer.analyticsService)
    private val productAnalytics = ProductDetailEventsAnalyticsImpl(appContainer.analyticsService)

    override fun trackProminenceBannerDisplayed(
        prominenceScreen: ProminenceScreen,
        isBannerDisplayed: String,
        pageName: String?,
    ) {
        // Each screen picks its own helper method and a fixed page type label, and
        // isBannerDisplayed is passed through unchanged.
        when (prominenceScreen) {
            ProminenceScreen.HOME -> {
                // The page name is the lowercased brand code plus a fixed suffix; for example,
                // brand code "XY" gives "xy:browse:Home".
                shopAnalytics.trackHomepageFeaturedScreenDisplayed(
                    "Home",
                    BrandManager.INSTANCE.currentBrand.brandCode.lowercase() + ":browse:Home",
                    isBannerDisplayed,
                )
            }
            ProminenceScreen.SHOP -> {
                shopAnalytics.trackCategoriesScreenDisplayed(
                    "Shop",
                    BrandManager.INSTANCE.currentBrand.brandCode.lowercase() + ":browse:Shop",
                    isBannerDisplayed,
                )
            }
            ProminenceScreen.DIVISION -> {
                // Here pageName is appended with no separator added, so brand code "XY" and
                // pageName ":a:b" give "xy:a:b". A null pageName is appended as the text "null".
                shopAnalytics.trackDepartmentCategoryScreenDisplayed(
                    "Division",
                    BrandManager.INSTANCE.currentBrand.brandCode.lowercase() + pageName,
                    isBannerDisplayed,
                )
            }
            ProminenceScreen.CATEGORY -> {
                shopAnalytics.trackProductListScreenDisplayed(
                    "Category",
                    BrandManager.INSTANCE.currentBrand.brandCode.lowercase() + pageName,
                    isBannerDisplayed,
                )
            }
            ProminenceScreen.PRODUCT -> {
                // This branch sends only empty strings and nulls and uses neither
                // isBannerDisplayed nor pageName. Populated product fields reach analytics only
                // through trackProductdetailsBannerDisplayed.
                productAnalytics.trackProductDetailsScreenDisplayed(
                    pageType = "",
                    pageName = "",
                    marketingTag = "",
                    colorPaletteSeasonCode = "",
                    promoBannerApp = "",
                    productCcIdApp = "",
                    productPageType = "",
                    soldOutProduct = null,
                    productMvgIDApp = null,
                    productVariantSelectedApp = null,
                    productPriceApp = null,
                )
            }
            ProminenceScreen.FAVORITE -> {
                // Favorites uses the "Profile" page type and a page name without the browse
                // segment, for example "xy:Favorites".
                shopAnalytics.trackFavoritesScreenDisplayed(
                    "Profile",
                    (BrandManager.INSTANCE.currentBrand.brandCode.lowercase() + ":Favorites"),
                    isBannerDisplayed,
                )
            }
            ProminenceScreen.SEARCH -> {
                shopAnalytics.trackProductListSearchScreenDisplayed(
                    "Search",
                    (BrandManager.INSTANCE.currentBrand.brandCode.lowercase() + ":browse:Search"),
                    isBannerDisplayed,
                )
            }
        }
    }

    override fun trackProductdetailsBannerDisplayed(
        pageType: String,
        pageName: String,
        marketingTag: String,
        colorPaletteSeasonCode: String,
        promoBannerApp: String,
        productCcIdApp: String,
        productPageType: String,
        soldOutProduct: String,
        productSellerId: String,
        productSellerName: String,
        productDropship: String,
        productMvgIDApp: List<String>,
        productVariantSelectedApp: List<String>,
        productPriceApp: List<String>,
    ) {
        // Every argument, including the seller and dropship fields, is forwarded by name to the
        // product helper without being changed.
        productAnalytics.trackProductDetailsScreenDisplayed(
            pageType = pageType,
            pageName = pageName,
            marketingTag = marketingTag,
            colorPaletteSeasonCode = colorPaletteSeasonCode,
            promoBannerApp = promoBannerApp,
            productCcIdApp = productCcIdApp,
            productPageType = productPageType,
            soldOutProduct = soldOutProduct,
            productSellerId = productSellerId,
            productSellerName = productSellerName,
            productDropship = productDropship,
            productMvgIDApp = productMvgIDApp,
            productVariantSelectedApp = productVariantSelectedApp,
            productPriceApp = productPriceApp,
        )
    }

    override fun onProminenceShopTapped(
        prominenceModel: PromoProminenceDataModel,
        screenName: String,
    ) {
        // categoryId comes from ParamsUtil.getQueryParam applied to the model's ctaLink. The tile
        // name and category come from title and tracking_id, the link label is always "Marketing
        // Asset", and screenName becomes the page name.
        shopAnalytics.trackFeaturedContentTapped(
            FeaturedContentAnalytics(
                categoryId = ParamsUtil.getQueryParam(prominenceModel.ctaLink),
                categoryNameTile = prominenceModel.title,
                featuredContentCategoryTile = prominenceModel.tracking_id,
                categoryNameLink = "Marketing Asset",
                pageName = screenName,
            ),
        )
    }

    override fun onProminenceDetailsTapped() {
        // This call takes no data, so the event's content is decided entirely by the prominence
        // analytics helper.
        prominenceAnalytics.trackProminenceDetailsTapped()
    }
}
