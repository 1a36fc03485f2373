/*
 * Turns product-detail-page interactions into analytics events and screen views, all sent through
 * one AnalyticsService; product-viewed and product-added are also copied to Braze as custom
 * events. Most overrides wrap their arguments in a PdpEvent, PdpScreen, ShopEvent or
 * MiscellaneousEvent and pass it to one of four private helpers, which send events to trackEvent
 * and screens to trackView. The two larger paths, trackProductViewed and trackProductAdded, first
 * get source and grid from getProductSourceAndGrid. They then fill in fallbacks from the current
 * brand, normalize values such as color and price, and wrap most single values in one-element
 * lists before building the event. The only stored state is the lazily read brand, and no call
 * order is required.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.NavigationTrafficAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.WebHierarchyAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.PdpEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.PdpScreen
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.internal.FulfillmentTypes
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.convertListToCommaSeparatedString
import com.google.gson.Gson
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import com.valvirex.velmedex.framework.utils.brandShortName

/**
 * @param analyticsService Used for tracking all analytics events.
 */
class ProductDetailEventsAnalyticsImpl(private val analyticsService: AnalyticsService) : ProductDetailEventsAnalytics {

    /**
     * Read from BrandManager once, on first use, and kept for the life of this instance.
     * trackProductDetailsScreenDisplayed reads BrandManager.INSTANCE.currentBrand directly
     * instead, so it always sees the brand at the time of the call.
     */
    private val currentBrand: Brand by lazy {
        BrandManager.INSTANCE.currentBrand
    }

    /**
     * All four back-button methods send the same BackButtonTapped event, so the event does not
     * record which screen the tap came from.
     */
    override fun trackBackButtonTappedFromProductDetail() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromProductReview() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromProductInfo() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromSizeGuide() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackProductReviewSorted(sortOption: String) {
        trackPdpEvent(PdpEvent.ProductReviewsSorted(sortOption))
    }

    override fun trackProductDetailsScreenDisplayed(
        pageType: String,
        pageName: String,
        marketingTag: String,
        colorPaletteSeasonCode: String,
        promoBannerApp: String,
        productCCIdApp: String,
        productPageType: String,
        soldOutProduct: String,
        productSellerId: String?,
        productSellerName: String?,
        productDropship: String?,
        productMvgIDApp: List<String>,
        productVariantSelectedApp: List<String>,
        productPriceApp: List<String>
    ) {
        // The seller id and seller name fall back when null or empty. The id falls back to the
        // seller id for dropship, and the name falls back to the brand's brandCode. An empty
        // string counts as missing, the same as null.
        trackPdpScreen(
            PdpScreen.ProductDetailsScreenDisplayed(
                pageType,
                pageName,
                marketingTag,
                colorPaletteSeasonCode,
                promoBannerApp,
                productCCIdApp,
                productPageType,
                soldOutProduct,
                if(!productSellerId.isNullOrEmpty()) productSellerId else BrandManager.INSTANCE.getSellerIdForDropship(),
                if(!productSellerName.isNullOrEmpty()) productSellerName else BrandManager.INSTANCE.currentBrand.brandCode,
                productDropship,
                productMvgIDApp,
                productVariantSelectedApp,
                productPriceApp
            )
        )
    }

    override fun trackProductReviewsScreenDisplayed(pageType: String, pageName: String) {
        trackPdpScreen(PdpScreen.ProductReviewsScreenDisplayed(pageType, pageName))
    }

    /**
     * The single style id is wrapped in a one-element list, the list shape that
     * PdpEvent.ProductImageExpanded takes.
     */
    override fun trackProductImageExpanded(styleId: String) {
        trackPdpEvent(PdpEvent.ProductImageExpanded(listOf(styleId)))
    }

    override fun trackProductViewed(
        productViewedAnalytics : ProductDetailAnalyticsModel,
        isFromSearch: Boolean,
        internalSearch: String,
        braze: Braze,
        screenApp: String,
        productStyle: String,
        isBeltatoSlider: Boolean,
        marketingTag: String,
        seasonCode: String,
        productCCIdApp: String,
        soldOutProduct: String,
        navType: String,
        productMvgIDApp: List<String>,
        productVariantSelectedApp: List<String>,
        productPriceApp: List<String>
        ) {
        // The source may be replaced below by the navigation-type or productSource rules. The grid
        // is only non-null when the model has a recommendation scheme id.
        val (productSource, productSourceGrid) = getProductSourceAndGrid(productViewedAnalytics)
        var source = productSource
        val grid = productSourceGrid


        var categoryData: WebHierarchyAnalyticsModel? = null
        var navigationTrafficAnalyticsModel : NavigationTrafficAnalyticsModel? = null
        // Category data is built only when the category id, category name and subcategory name are
        // all non-empty. parentCategoryName is not checked and may be null. Navigation traffic
        // also needs the view not to come from search, so a search visit never reports navigation
        // traffic.
        if (productViewedAnalytics.categoryId.isNullOrEmpty().not()
            && productViewedAnalytics.categoryName.isNullOrEmpty().not() &&
            productViewedAnalytics.subcategoryName.isNullOrEmpty().not()
        ) {
            categoryData = WebHierarchyAnalyticsModel(
                currentBrand.brandCode.lowercase(),
                productViewedAnalytics.categoryName,
                productViewedAnalytics.subcategoryName,
                productViewedAnalytics.categoryId,
            )
            if (isFromSearch.not()) {
                navigationTrafficAnalyticsModel = NavigationTrafficAnalyticsModel(
                    productViewedAnalytics.categoryName, productViewedAnalytics.parentCategoryName,
                    productViewedAnalytics.subcategoryName,
                    )
            }
        }

        val season = seasonCode

        // Handle navigation traffic logic
        val navigationTraffic = when {
            // The contains check also matches longer nav types, and the full navType is kept as
            // the prefix. For example, "Buy It Again" gives the source "Buy It Again:Shop New
            // Arrivals". If a navigation model exists, that text is passed to its
            // getNavigationTraffic and the result replaces it. The reported navigation traffic is
            // then the same string as the source.
            navType?.contains("Buy It Again") == true -> {
                source = "${navType}:Shop New Arrivals"
                source = navigationTrafficAnalyticsModel?.getNavigationTraffic(source) ?: source
                source
            }
            else -> {
                // Navigation traffic comes from the model's no-argument getNavigationTraffic, or
                // is null when no model was built. A non-empty productSource on the model
                // overrides the derived source. This only changes things on the recommendation
                // path, because otherwise getProductSourceAndGrid already returned that same
                // productSource.
                val baseTraffic = navigationTrafficAnalyticsModel?.getNavigationTraffic()
                source = productViewedAnalytics.productSource?.takeIf { it.isNotEmpty() }
                    ?: source
                baseTraffic
            }
        }

        // When the model has no category, the category falls back to the brand's short name. The
        // web hierarchy is null whenever the category check above failed. A null detail page type
        // becomes a null productPageType, not a list holding null.
        val productViewed = PdpEvent.ProductViewed(
            listOf(productViewedAnalytics.productName),
            listOf(productViewedAnalytics.styleId),
            listOf(productViewedAnalytics.categoryName ?: currentBrand.brandShortName),
            source,
            grid,
            categoryData?.webHierarchy,
            screenApp = screenApp,
            navConversionApp = navigationTraffic,
            internalSearch = internalSearch,
            productStyle = productStyle,
            isBeltatoSlider = isBeltatoSlider,
            marketingTag = marketingTag,
            seasonCode = season,
            productCCIdApp = productCCIdApp,
            productDetailPageType = productViewedAnalytics.productDetailPageType?.let(::listOf),
            soldOutProduct = soldOutProduct,
            productMvgIDApp = productMvgIDApp,
            productVariantSelectedApp = productVariantSelectedApp,
            productPriceApp = productPriceApp
        )
        // The event goes to the analytics service first. Braze, when given, receives the same
        // object afterwards.
        trackPdpEvent(productViewed)

        // Gson serializes the whole event object, so the Braze property keys are the event's field
        // names as Gson writes them. When braze is null, only the analytics service gets the
        // event.
        braze?.let {
            val gson = Gson()
            val jsonProductViewed = gson.toJson(productViewed)
            val brazeProperties = BrazeProperties(JSONObject(jsonProductViewed))
            it.logCustomEvent("Product Viewed", brazeProperties)
        }
    }

    override fun trackProductImageSwiped() {
        trackPdpEvent(PdpEvent.ProductImageSwiped)
    }

    override fun trackProductReviewsTapped(productId : String) {
        // Only the text before the first hyphen is kept: "123-456" becomes "123", and an id with
        // no hyphen is kept whole. split always returns at least one element, so first() cannot
        // throw here.
        trackPdpEvent(PdpEvent.ProductReviewsTapped(listOf(productId.split("-").first())))
    }

    override fun trackProductDetailsTapped() {
        trackPdpEvent(PdpEvent.ProductDetailsTapped)
    }

    override fun trackProductSizeGuideTapped() {
        trackPdpEvent(PdpEvent.ProductSizeGuideTapped)
    }

    override fun trackProductRecError() {
        // This is sent as a ShopEvent, not a PdpEvent, although it is fired from the product page.
        trackShopEvent(ShopEvent.ProductRecError)
    }

    override fun trackProductZoomScreenDisplayed(pageType: String, pageName: String) {
        trackPdpScreen(PdpScreen.ProductZoomScreenDisplayed(pageType, pageName))
    }

    override fun trackProductAdded(
        isDralatix: Boolean,
        productDetail: ProductDetailModel,
        skuModel: List<SkuModel>,
        fitSize: List<ProductOptionsModel>,
        quantity: Int,
        skuId: String,
        productDetailAnalytics: ProductDetailAnalyticsModel,
        braze: Braze,
        isBeltatoSlider: Boolean,
        marketingTag: String,
        seasonCode: String,
        productMvgIDApp: String,
        productVariantSelectedApp: String,
        productPriceApp: String,
        navHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        styleColorApp: String,
        isBagEmpty: Boolean
    ) {
        // Unlike trackProductViewed, source and grid are used here exactly as
        // getProductSourceAndGrid returns them, with no navigation-type or productSource override.
        val (productSource, productSourceGrid) = getProductSourceAndGrid(productDetailAnalytics)
        val source = productSource
        val grid = productSourceGrid


        // A null skuModel gives null skuInfo. A non-null list must hold at least one entry,
        // because first() throws on an empty list.
        val skuInfo = skuModel?.first()
        // When no fit group matches the SKU's fitId, both the fit label and the size label below
        // become empty strings.
        val fitSizeGroup = fitSize.find { it.id == skuInfo?.fitId }

        // Sizes are searched only in the first option group of the matched fit. That group's
        // nested options must be non-empty when present, or first() throws.
        val size = fitSizeGroup?.options?.first()
            ?.options
            ?.find { it.id == skuInfo?.sizeId }


        val productDropShip = productDetail.isDropShip.toString()
        // A null or empty vendor id falls back to the dropship seller id. A missing vendor name
        // falls back to the brand's short name, not the brandCode used on the screen-displayed
        // path.
        val productVendorID = if(productDetail.vendorId.isNullOrEmpty().not())
                                productDetail.vendorId ?: "" else BrandManager.INSTANCE.getSellerIdForDropship()

        val productVendorName = if(productDetail.vendorName.isNullOrEmpty().not())
                        productDetail.vendorName ?: "" else currentBrand.brandShortName


        val styleId = productDetail.styleId.toString()
        val dralatix = isDralatix.toString()
        val productBrand = currentBrand.brandShortName
        val productName = productDetail.name
        // The display price and the numeric value come from the same parse. For example, if the
        // cleaned text is "29.99", the string is "29.99" and the value is the BigDecimal 29.99.
        val productPrice = convertPriceValueToDouble(productPriceApp).toString()

        val value = convertPriceValueToDouble(productPriceApp)

        val listOfDropship = listOf(productDropShip)
        val listOfVendorId = listOf(productVendorID)
        val listOfVendorName = listOf(productVendorName)

        // The trailing orEmpty applies to the whole nullable chain, so a null colorId or a missing
        // SKU gives an empty color. Hyphens become spaces, so "light-blue" is reported as "light
        // blue".
        val rawColor = skuInfo?.colorId
        val productColor = rawColor
            ?.replace(TRAILING_NUMERIC_CODE_REGEX, "") // Remove trailing numeric code
            ?.split("-") // Split by hyphen
            ?.joinToString(" ") // Join with a space
            .orEmpty() // Fallback to empty string if still null

        val fitName = fitSizeGroup?.label.orEmpty()
        val productSize = size?.label.orEmpty()
        val quantityValue = quantity.toString()

        val listOfProductName = listOf(productName.orEmpty())
        val listOfProductId = listOf(styleId)
        val listOfProductBrand = listOf(productBrand)
        val listOfProductColor = listOf(productColor)
        val listOfProductFit = listOf(fitName)
        val listOfProductSize = listOf(productSize)
        val listOfProductPrice = listOf(productPrice)
        val listOfQuantity = listOf(quantityValue)
        val listOfSkuId = listOf(skuId)
        val listOfSkuIdCommaSeparated = convertListToCommaSeparatedString(listOf(skuId))
        val listOfIsDralatix = listOf(dralatix)
        // Fulfillment is DRALATIX when isDralatix is true, otherwise SHIP. The same flag is also sent
        // separately as the string "true" or "false".
        val dralatixEnum = if(isDralatix)FulfillmentTypes.DRALATIX.value else FulfillmentTypes.SHIP.value
        val listOfFulfillmentType = listOf(dralatixEnum)

        // Null when the model has no detail page type, rather than a one-element list holding
        // null.
        val pageType = productDetailAnalytics.productDetailPageType
            ?.let(::listOf)

        // A null productVariantSelectedApp still gives a one-element list, whose single element is
        // null.
        val productCCIdList = listOf(productVariantSelectedApp)
        val productPriceList = listOf(productPriceApp)

        // The hierarchy comes from the caller's navigation model here. trackProductViewed builds
        // it from the product analytics model instead.
        val hierarchyWeb = navHierarchyAnalyticsModel.webHierarchy
        val isBagEmptyString = isBagEmpty.toString()


        // The arguments are positional, and many share the type List<String>. Reordering them
        // would not fail to compile but would put values under the wrong fields. listOfProductId
        // is deliberately passed in two positions.
        val productAdded = PdpEvent.ProductAdded(
            styleId,
            listOfIsDralatix,
            listOfProductBrand,
            listOfProductName,
            listOfProductPrice,
            value,
            listOfDropship,
            listOfVendorName,
            listOfVendorId,
            listOfProductColor,
            listOfProductFit,
            listOfProductId,
            listOfProductSize,
            source,
            listOfQuantity,
            listOfSkuId,
            listOfSkuIdCommaSeparated,
            grid,
            listOfFulfillmentType,
            isBeltatoSlider,
            marketingTag,
            seasonCode,
            listOfProductId,
            pageType,
            productMvgIDApp,
            productCCIdList,
            productPriceList,
            hierarchyWeb,
            styleColorApp,
            isBagEmptyString
        )

        trackPdpEvent(productAdded)

        // Braze receives the Gson JSON of the whole ProductAdded event, in the same way as
        // product-viewed, after the analytics service has tracked it.
        braze?.let {
            val gson = Gson()
            val jsonProductAdded = gson.toJson(productAdded)
            val brazeProperties = BrazeProperties(JSONObject(jsonProductAdded))
            it.logCustomEvent("Product Added", brazeProperties)
        }

    }
    /**
     * Returns a BigDecimal with scale 2, cut off with RoundingMode.DOWN, so if the cleaned text is
     * "12.349" the result is 12.34. Null input, or text that no longer parses after cleaning and
     * trimming, gives 0.00.
     */
    private fun convertPriceValueToDouble(
        listOfPrice : String?
    ): BigDecimal {
        val rawValue = listOfPrice ?: return 0.0.toBigDecimal().setScale(2, RoundingMode.DOWN)
        val cleaned = rawValue.replace(NON_NUMERIC_REGEX, "")

        return cleaned
            .trim()
            .toBigDecimalOrNull()
            ?.setScale(2, RoundingMode.DOWN)
            ?: 0.0.toBigDecimal().setScale(2, RoundingMode.DOWN)
    }

    override fun trackModelToggleTapped() {
        trackPdpEvent(PdpEvent.ModelToggleTapped)
    }

    /**
     * All of these helpers go through the single analyticsService. Events use trackEvent, and only
     * PdpScreen values use trackView.
     */
    private fun trackMiscellaneousEvent(miscellaneousEvent: MiscellaneousEvent) {
        analyticsService.trackEvent(miscellaneousEvent)
    }

    private fun trackPdpEvent(pdpEvent: PdpEvent) {
        analyticsService.trackEvent(pdpEvent)
    }

    private fun trackShopEvent(shopEvent: ShopEvent) {
        analyticsService.trackEvent(shopEvent)
    }

    private fun trackPdpScreen(screen: PdpScreen) {
        analyticsService.trackView(screen)
    }

    /**
     * Returns the pair (source, grid). With a non-empty recommendationSchemeId, the grid is
     * "home_" plus the scheme id plus "_" plus the position, and the source is "product
     * recommendation". For example, "pdp1" at position 3 gives "home_pdp1_3". Otherwise the source
     * is the model's productSource and the grid is null.
     */
    private fun getProductSourceAndGrid(
        productDetailAnalyticsModel: ProductDetailAnalyticsModel
    ): Pair<String?, String?> {
        return if (productDetailAnalyticsModel.recommendationSchemeId.isNullOrEmpty().not()) {
            // String concatenation binds tighter than infix to, so the first element is the whole
            // "home_" string. The destructured names are then swapped back into (source, grid)
            // order on the next line. A null position is written as the text "null".
            val (productSourceGrid: String?, productSource: String?) = "home_" +
                    productDetailAnalyticsModel.recommendationSchemeId + "_" +
                    productDetailAnalyticsModel.recommendationPositionInCarousel to
                    "product recommendation"
            Pair(productSource, productSourceGrid)
        } else {
            val productSource: String? = productDetailAnalyticsModel.productSource
            Pair(productSource, null)
        }
    }

    /**
     * Like the other tab and reviews methods, this keeps only the part of productId before the
     * first hyphen, sent as a one-element list.
     */
    override fun trackProductDescriptionDarkTabTappedOrSwiped(brandApp: String, productId: String, screenName: String, productDetailsTabApp: String) {
        trackPdpEvent(
            PdpEvent.ProductDescriptionDarkTabTappedOrSwiped(
                brandApp,
                listOf(productId.split("-").first()),
                screenName,
                productDetailsTabApp
            )
        )
    }

    override fun trackProductFitAndSizeDarkTabTappedOrSwiped(brandApp: String, productId: String, screenName: String, productDetailsTabApp: String) {
        trackPdpEvent(
            PdpEvent.ProductFitAndSizeDarkTabTappedOrSwiped(
                brandApp,
                listOf(productId.split("-").first()),
                screenName,
                productDetailsTabApp
            )
        )
    }

    override fun trackProductFabricAndCareDarkTabTappedOrSwiped(brandApp: String, productId: String, screenName: String, productDetailsTabApp: String) {
        trackPdpEvent(
            PdpEvent.ProductFabricAndCareDarkTabTappedOrSwiped(
                brandApp,
                listOf(productId.split("-").first()),
                screenName,
                productDetailsTabApp
            )
        )
    }

    override fun trackProductReviewsDarkTabTappedOrSwiped(brandApp: String, productId: String, screenName: String) {
        trackPdpEvent(
            PdpEvent.ProductReviewsDarkTabTappedOrSwiped(
                brandApp,
                listOf(productId.split("-").first()),
                screenName
            )
        )
    }

    override fun trackProductSeeReviewsDarkButtonClicked(brandApp: String, productId: String, screenName: String) {
        trackPdpEvent(
            PdpEvent.ProductSeeReviewsDarkButtonClicked(
                brandApp,
                listOf(productId.split("-").first()),
                screenName
            )
        )
    }

    /**
     * The banner methods pass categoryId and trackingId through unchanged as named arguments. The
     * only difference between them is the PdpEvent type chosen.
     */
    override fun trackAllCategoryTopBannerClicked(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.AllCategoryTopBannerClicked(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackAllCategoryTopBannerViewed(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.AllCategoryTopBannerViewed(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackSingleCategoryTopBannerClicked(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.SingleCategoryTopBannerClicked(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackSingleCategoryTopBannerViewed(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.SingleCategoryTopBannerViewed(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackProductShareTapped(
        actionTypeApp: String,
        brandApp: String,
        styleId: String,
        screenApp: String
    ) {
        // The style id is sent as a one-element list, and the other fields are passed through
        // unchanged.
        trackPdpEvent(
            PdpEvent.ProductShareTapped(
                actionTypeApp = actionTypeApp,
                brandApp = brandApp,
                productId = listOf(styleId),
                screenApp = screenApp
            )
        )
    }

    override fun trackFeaturedContentTapped(trackingId: String) {
        trackPdpEvent(PdpEvent.FeatureContentTapped(trackingId = trackingId))
    }

    override fun trackSingleCategorySingleWidthBannerClicked(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.SingleCategorySingleWidthBannerClicked(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackSingleCategorySingleWidthBannerViewed(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.SingleCategorySingleWidthBannerViewed(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackSingleCategoryFullWidthBannerClicked(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.SingleCategoryFullWidthBannerClicked(categoryId = categoryId, trackingId = trackingId))
    }

    override fun trackSingleCategoryFullWidthBannerViewed(categoryId: String, trackingId: String) {
        trackPdpEvent(PdpEvent.SingleCategoryFullWidthBannerViewed(categoryId = categoryId, trackingId = trackingId))
    }

    /**
     * The A/B testing methods forward the experience or experiment string as-is. Each one differs
     * only in which PdpEvent subtype it builds.
     */
    override fun trackABTestingExperiment(experience: String) {
        trackPdpEvent(PdpEvent.ABTestingExperimentTracked(experience))
    }

    override fun trackABTestingPLPPercentageOffPrice(experience: String) {
        trackPdpEvent(PdpEvent.ABTestingPLPPercentageOffPrice(experience))
    }

    override fun trackABTestingObreza(experiment: String) {
        trackPdpEvent(PdpEvent.ABTestingObreza(experiment))
    }

    override fun trackABTestingPlpGridSwitchClick(experience: String) {
        trackPdpEvent(PdpEvent.ABTestingPLPGridSwitchClick(experience))
    }

    override fun trackABTestingPDPCertonaPriceMarketingFlag(experience: String) {
        trackPdpEvent(PdpEvent.ABTestingPDPCertonaPriceMarketingFlag(experience))
    }

    override fun trackABTestingBuyBoxTest1(experiment: String) {
        trackPdpEvent(PdpEvent.ABTestingBuyBoxTest1(experiment))
    }

    override fun trackABTestingBuyBoxTest2(experiment: String) {
        trackPdpEvent(PdpEvent.ABTestingBuyBoxTest2(experiment))
    }

    override fun trackABTestingBuyBoxTest3(experiment: String) {
        trackPdpEvent(PdpEvent.ABTestingBuyBoxTest3(experiment))
    }
}
