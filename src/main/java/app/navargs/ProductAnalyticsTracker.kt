/*
 * Turns product-page and category-page interactions into analytics events and hands them to the
 * injected AnalyticsTracker. Most methods build one event and pass it to one of four private
 * senders: three call trackEvent and differ only in the event family they accept, and the fourth
 * calls trackView for screen-display events. trackAddToBag and trackProductViewed first derive a
 * product source and source id with resolveSourceAndId, then build a larger event. They send it to
 * the tracker and, when a Braze instance is given, also log it to Braze with its Gson JSON as
 * properties. Brand values come from a brand config that is read lazily on first use, which is the
 * only state the class holds besides the tracker.
 */
package app.navargs

import analytics.events2.TrackingEvent2
import app.analytics.BaseEvent
import app.analytics.events.AnalyticsEvent
import app.analytics11.AnalyticsTracker
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import fulfillment.FulfillmentType
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import category.CategoryPath
import category.CategoryTrackingData
import com.valvirex.velmedex.framework.utils.brandShortName

@Instrumented
class ProductAnalyticsTracker(private val analyticsService: AnalyticsTracker) :
    ProductDetailTracker {

    override fun trackStyleSelected(styleId: String) {
        sendPdpEvent(BaseEvent.ProductImageExpandedEvent(listOf(styleId)))
    }

    override fun trackProductDetailsTabSelected(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String
    ) {
        // Product ids are cut at the first hyphen, so "1234-567" is sent as "1234" and an id with
        // no hyphen is sent whole; because split always returns at least one element, the list
        // never holds null here.
        val pdpEvent = BaseEvent.ProductFabricAndCareDarkTabEvent(
            brandApp,
            listOf(productId.split("-").firstOrNull()),
            screenName,
            productDetailsTabApp
        )
        sendPdpEvent(pdpEvent)
    }

    override fun trackProductDetailsTabViewed(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String
    ) {
        // Uses the same hyphen trimming of the product id as the tab-selected event above.
        val pdpEvent = BaseEvent.ProductFitAndSizeDarkTabEvent(
            brandApp,
            listOf(productId.split("-").firstOrNull()),
            screenName,
            productDetailsTabApp
        )
        sendPdpEvent(pdpEvent)
    }

    override fun trackSizeGuideOpened() {
        sendPdpEvent(BaseEvent.ProductDetailsTappedEvent)
    }

    override fun trackImageSwiped() {
        sendShopEvent(TrackingEvent2.ProductRecError)
    }

    override fun trackProductDetailsTabClicked(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String
    ) {
        val pdpEvent = BaseEvent.ProductDescriptionDarkTabEvent(
            brandApp,
            listOf(productId.split("-").firstOrNull()),
            screenName,
            productDetailsTabApp
        )
        sendPdpEvent(pdpEvent)
    }

    override fun trackProductAction(
        actionTypeApp: String,
        brandApp: String,
        styleId: String,
        screenApp: String
    ) {
        // Unlike the methods that take a productId, styleId is sent unchanged with no hyphen
        // trimming.
        val pdpEvent = BaseEvent.ProductShareTappedEvent(
            actionTypeApp, brandApp, listOf(styleId), screenApp
        )
        sendPdpEvent(pdpEvent)
    }

    override fun trackProductLoaded(brandApp: String, productId: String, screenName: String) {
        val pdpEvent = BaseEvent.ProductReviewsDarkTabEvent(
            brandApp,
            listOf(productId.split("-").firstOrNull()),
            screenName
        )
        sendPdpEvent(pdpEvent)
    }

    /**
     * Not part of the ProductDetailTracker interface, so it is reachable only through this
     * concrete type.
     */
    fun trackProductTapped(brandApp: String, productId: String, screenName: String) {
        val pdpEvent = BaseEvent.ProductSeeReviewsDarkButtonClickedEvent(
            brandApp, listOf(productId.split("-").firstOrNull()), screenName
        )
        sendPdpEvent(pdpEvent)
    }

    override fun trackStockChecked() {
        sendPdpEvent(BaseEvent.ProductSizeGuideTappedEvent)
    }

    override fun trackFavoriteToggled() {
        sendAppEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackExperimentClick(experiment: String) {
        sendPdpEvent(BaseEvent.AbTestObrezaEvent(experiment))
    }

    override fun trackExperimentDismissed(experiment: String) {
        sendPdpEvent(BaseEvent.AbTestBuyBoxTest3Event(experiment))
    }

    override fun trackExperimentRecorded(experience: String) {
        sendPdpEvent(BaseEvent.AbTestPercentageOffPriceEvent(experience))
    }

    override fun trackExperimentAssigned(experiment: String) {
        sendPdpEvent(BaseEvent.AbTestBuyBoxTest2Event(experiment))
    }

    fun trackAbTestExperience(experience: String) {
        sendPdpEvent(BaseEvent.AbTestExperienceEvent(experience))
    }

    fun trackAbTestExperienceVariant(experience: String) {
        sendPdpEvent(BaseEvent.AbTestExperienceVariantEvent(experience))
    }

    override fun trackImageZoomed() {
        sendAppEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackBackPressed() {
        sendPdpEvent(BaseEvent.ModelToggleTappedProductEvent)
    }

    override fun trackExperimentImpressed(experiment: String) {
        sendPdpEvent(BaseEvent.AbTestBuyBoxTest1Event(experiment))
    }

    override fun trackReviewsOpened() {
        sendPdpEvent(BaseEvent.ProductImageSwipedEvent)
    }

    override fun trackProductShared(productId: String) {
        sendPdpEvent(
            BaseEvent.ProductReviewsTappedEvent(
                listOf(productId.split("-").firstOrNull())
            )
        )
    }

    override fun trackCarouselSwiped() {
        sendAppEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackAddToBag(
        isDralatix: Boolean, productDetail: ProductDetailModel, skuModel: List<SkuModel>?,
        fitSize: List<ProductOptionsModel>, quantity: Int, skuId: String,
        productDetailAnalytics: ProductDetailAnalyticsModel, braze: Braze?, isBeltatoSlider: Boolean,
        marketingTag: String?, seasonCode: String?
    ) {
        // The first value is the product source and the second is the source id, which is non-null
        // only when a recommendation scheme id is present.
        val pair: Pair<String?, String?> = resolveSourceAndId(productDetailAnalytics)
        val productSource: String? = pair.first
        val productSourceId: String? = pair.second
        // The fit is matched on the fitId of the first SKU only; when skuModel is null or empty,
        // the right side is null, so a fit is chosen only if its own id equals null.
        val selectedFit: ProductOptionsModel? = fitSize.firstOrNull { f: ProductOptionsModel ->
            f.id == skuModel?.firstOrNull()?.fitId
        }
        var selectedSize: ProductOptionsModel? = null
        val options: List<ProductOptionsModel>? = selectedFit?.options
        // Sizes are read from the options of the fit's first option, so a size nested under any
        // other option of the fit is never matched.
        val options1: List<ProductOptionsModel>? =
            options?.firstOrNull()?.options
        // If there is no fit or any option level is missing, selectedSize stays null and the size
        // label below is sent as an empty string.
        if (selectedFit != null && options != null && options1 != null) {
            selectedSize = options1.firstOrNull { s: ProductOptionsModel ->
                s.id == skuModel?.firstOrNull()?.sizeId
            }
        }
        // Every list-valued field carries a single element, and a missing name, color, fit or size
        // becomes "" instead of being dropped.
        val pdpEvent = BaseEvent.ProductAddedEvent(
            styleId = productDetail.styleId.toString(),
            isGift = listOf(isDralatix.toString()),
            brandApp = listOf(brandConfig.brandShortName),
            productNameApp = listOf(productDetail.name ?: ""),
            productPriceApp = listOf(productDetail.currentMinPrice.toString()),
            colorIdApp = listOf(skuModel?.firstOrNull()?.colorId ?: ""),
            fitApp = listOf(selectedFit?.label ?: ""),
            productIdApp = listOf(productDetail.styleId.toString()),
            sizeApp = listOf(selectedSize?.label ?: ""),
            productSourceId = productSourceId,
            quantity = listOf(quantity.toString()),
            skuId = listOf(skuId),
            productSource = productSource,
            productFulfillmentTypeApp = listOf((if (isDralatix) {
                FulfillmentType.DRALATIX
            } else {
                FulfillmentType.SHIP
            }).value),
            isBeltatoProduct = isBeltatoSlider,
            marketingTag = marketingTag,
            seasonCode = seasonCode,
            mpls = listOf(productDetail.styleId.toString()),
            productPageType = productDetailAnalytics.productDetailPageType?.let { listOf(it) }
        )
        sendPdpEvent(pdpEvent)
        // Braze logging runs after the tracker call and is skipped when braze is null; Gson
        // serializes the whole event object, and the resulting JSON is wrapped as BrazeProperties.
        braze?.logCustomEvent(
            "Product Added",
            BrazeProperties(JSONObject(Gson().toJson(pdpEvent)))
        )
    }

    override fun trackProductViewed(
        productViewedAnalytics: ProductDetailAnalyticsModel, isFromSearch: Boolean,
        internalSearch: String?, braze: Braze?, screenApp: String?, productStyle: String?,
        isBeltatoSlider: Boolean, marketingTag: String?, seasonCode: String?, productCCIdApp: String?,
        soldOutProduct: String?
    ) {
        val pair: Pair<String?, String?> = resolveSourceAndId(productViewedAnalytics)
        val productSource: String? = pair.first
        val productSourceId: String? = pair.second
        var categoryTrackingData: CategoryTrackingData? = null
        var categoryPath: CategoryPath? = null
        // Category data is built only when category id, name and subcategory name are all non-null
        // and non-empty; otherwise productListID and podName are sent as null.
        if (productViewedAnalytics.categoryId.isNullOrEmpty().not()
            && productViewedAnalytics.categoryName.isNullOrEmpty().not()
            && productViewedAnalytics.subcategoryName.isNullOrEmpty().not()
        ) {
            // The brand code is lowercased before it goes into the tracking key.
            categoryTrackingData = CategoryTrackingData(
                brand = brandConfig.brandCode.lowercase(),
                category = productViewedAnalytics.categoryName,
                subcategory = productViewedAnalytics.subcategoryName,
                sourceId = productViewedAnalytics.categoryId
            )
            // The breadcrumb is built only for views that did not come from search;
            // parentCategoryName is not checked and may be null.
            if (!isFromSearch) {
                categoryPath = CategoryPath(
                    category = productViewedAnalytics.categoryName,
                    propName = productViewedAnalytics.parentCategoryName,
                    subcategory = productViewedAnalytics.subcategoryName
                )
            }
        }
        // Source example: with a recommendation scheme id, a model source of "" sends "product
        // recommendation", but a null model source sends null, because the ?.let skips the
        // resolved value entirely.
        val pdpEvent = BaseEvent.ProductViewedEvent(
            productName = listOf(productViewedAnalytics.productName),
            productId = listOf(productViewedAnalytics.styleId),
            productSourceId = productSourceId,
            // A non-empty source from the model wins; an empty one keeps the resolved source.
            productSource = productViewedAnalytics.productSource?.let {
                if (it.isNotEmpty()) {
                    it
                } else productSource
            },
            productListID = categoryTrackingData?.trackingKey(),
            screen = screenApp,
            podName = categoryPath?.breadcrumb(),
            searchTerm = internalSearch,
            categoryId = productStyle,
            isBeltatoProduct = isBeltatoSlider,
            marketingTag = marketingTag,
            seasonCode = seasonCode,
            productCCIdApp = productCCIdApp,
            productPageType = productViewedAnalytics.productDetailPageType?.let { listOf(it) },
            soldOutProduct = soldOutProduct
        )
        sendPdpEvent(pdpEvent)
        braze?.logCustomEvent(
            "Product Viewed",
            BrazeProperties(JSONObject(Gson().toJson(pdpEvent)))
        )
    }

    /**
     * sendAppEvent, sendShopEvent and sendPdpEvent all call the same trackEvent and differ only in
     * the event type they accept.
     */
    private fun sendAppEvent(event: AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    private fun sendShopEvent(shopEvent: TrackingEvent2) {
        analyticsService.trackEvent(shopEvent)
    }

    private fun sendPdpEvent(pdpEvent: BaseEvent) {
        analyticsService.trackEvent(pdpEvent)
    }

    /**
     * This AnalyticsEvent is the one in app.analytics, not the imported app.analytics.events type,
     * and it is reported with trackView instead of trackEvent.
     */
    private fun sendScreenEvent(screen: app.analytics.AnalyticsEvent) {
        analyticsService.trackView(screen)
    }

    override fun trackPageNavigation(pageType: String, pageName: String) {
        sendScreenEvent(
            app.analytics.AnalyticsEvent.ProductReviewsScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun trackScreenView(pageType: String, pageName: String) {
        sendScreenEvent(
            app.analytics.AnalyticsEvent.ProductZoomScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    /**
     * Every argument is passed through unchanged, including null marketing, season, page-type and
     * sold-out values.
     */
    override fun trackPageView(
        pageType: String, pageName: String, marketingTag: String?,
        colorPaletteSeasonCode: String?, promoBannerApp: String, productCCIdApp: String?,
        productPageType: String?, soldOutProduct: String?
    ) {
        sendScreenEvent(
            app.analytics.AnalyticsEvent.ProductDetailsScreenDisplayed(
                pageType = pageType,
                pageName = pageName,
                marketingTag =  marketingTag,
                colorPaletteSeasonCode = colorPaletteSeasonCode,
                productCCIdApp = productCCIdApp,
                promoBannerApp = promoBannerApp,
                productPageType = productPageType,
                soldOutProduct = soldOutProduct)
        )
    }

    override fun trackPageLoaded() {
        sendAppEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackExperimentExposure(experience: String) {
        sendPdpEvent(BaseEvent.AbTestPdpCertonaPriceMarketingFlagEvent(experience))
    }

    override fun trackSortOptionSelected(sortOption: String) {
        sendPdpEvent(BaseEvent.ProductReviewsSortedEvent(sortOption))
    }

    /**
     * The category and banner methods below each wrap the categoryId and trackingId in one event
     * and send it through the same path.
     */
    fun trackCategoryTapped(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.AllCategoryTopBannerClickedEvent(categoryId, trackingId))
    }

    fun trackSubcategoryTapped(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.AllCategoryTopBannerViewedEvent(categoryId, trackingId))
    }

    fun trackFilterApplied(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.SingleCategoryFullWidthBannerClickedEvent(categoryId, trackingId))
    }

    fun trackSortTapped(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.SingleCategoryFullWidthBannerViewedEvent(categoryId, trackingId))
    }

    fun trackBannerTapped(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.SingleCategorySingleWidthBannerClickedEvent(categoryId, trackingId))
    }

    fun trackBannerViewed(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.SingleCategorySingleWidthBannerViewedEvent(categoryId, trackingId))
    }

    fun trackTileTapped(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.SingleCategoryTopBannerClickedEvent(categoryId, trackingId))
    }

    fun trackPromoTapped(categoryId: String, trackingId: String) {
        sendPdpEvent(BaseEvent.SingleCategoryTopBannerViewedEvent(categoryId, trackingId))
    }

    // Returns the product source and, for recommendations, the source id.
    private fun resolveSourceAndId(
        productDetailAnalytics: ProductDetailAnalyticsModel
    ): Pair<String?, String?> {
        // Example: scheme id "s1" at carousel position 3 gives id "home_s1_3" with source "product
        // recommendation"; a null position is rendered by the string template as "home_s1_null".
        val productSourceId: String?
        val productSource: String?
        if (productDetailAnalytics.recommendationSchemeId.isNullOrEmpty().not()) {
            productSourceId = "home_${productDetailAnalytics.recommendationSchemeId}_" +
                "${productDetailAnalytics.recommendationPositionInCarousel}"
            productSource = "product recommendation"
        } else {
            // With no scheme id, the model's own productSource is passed through, and it may be
            // null.
            productSourceId = null
            productSource = productDetailAnalytics.productSource
        }
        return productSource to productSourceId
    }

    /**
     * BrandConfig.get() is first called on the first access from an add-to-bag or product-viewed
     * event, and later accesses reuse that brand.
     */
    private val brandConfig: Brand by lazy {
        BrandConfig.get().brand
    }
}
