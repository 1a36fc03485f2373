/*
 * Declares the analytics events a product detail screen can report. These cover screen and product
 * views, add to bag, image, review and tab interactions, banner views and clicks, back navigation,
 * and A/B experiment exposure. Callers pass ready-made values, usually as strings, and
 * implementations decide how each event is sent. Some methods also take a Braze instance from the
 * caller instead of obtaining one themselves.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.braze.Braze
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.WebHierarchyAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel

interface ProductDetailEventsAnalytics {
    /**
     * Page type and page name default to empty strings, and the seller and dropship fields default
     * to null, so callers can leave them out. The three trailing lists carry one value per entry
     * for the mvg, selected variant and price fields.
     */
    fun trackProductDetailsScreenDisplayed(
        pageType: String = "",
        pageName: String = "",
        marketingTag: String,
        colorPaletteSeasonCode: String,
        promoBannerApp: String,
        productCCIdApp: String,
        productPageType: String,
        soldOutProduct: String,
        productSellerId: String? = null,
        productSellerName: String? = null,
        productDropship: String? = null,
        productMvgIDApp: List<String>,
        productVariantSelectedApp: List<String>,
        productPriceApp: List<String>,
    )

    /**
     * The caller supplies the Braze client and whether the product was reached from search.
     * isBeltatoSlider defaults to false unless the caller says otherwise.
     */
    fun trackProductViewed(
        productViewedAnalytics: ProductDetailAnalyticsModel,
        isFromSearch: Boolean,
        internalSearch: String,
        braze: Braze,
        screenApp: String,
        productStyle: String,
        isBeltatoSlider: Boolean = false,
        marketingTag: String,
        seasonCode: String,
        productCCIdApp: String,
        soldOutProduct: String,
        navType: String,
        productMvgIDApp: List<String>,
        productVariantSelectedApp: List<String>,
        productPriceApp: List<String>,
    )

    /**
     * Unlike the screen and viewed events, this takes the mvg, variant and price fields as single
     * strings rather than lists. It also takes the full product model, its SKUs and fit sizes, the
     * quantity, the chosen SKU id, and whether the bag was empty.
     */
    fun trackProductAdded(
        isDralatix: Boolean,
        productDetail: ProductDetailModel,
        skuModel: List<SkuModel>,
        fitSize: List<ProductOptionsModel>,
        quantity: Int,
        skuId: String,
        productDetailAnalytics: ProductDetailAnalyticsModel,
        braze: Braze,
        isBeltatoSlider: Boolean = false,
        marketingTag: String,
        seasonCode: String,
        productMvgIDApp: String,
        productVariantSelectedApp: String,
        productPriceApp: String,
        navHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        styleColorApp: String,
        isBagEmpty: Boolean,
    )

    fun trackProductImageExpanded(styleId: String)

    fun trackProductReviewSorted(sortOption: String)

    /**
     * The eight banner methods share the same category id and tracking id pair. They differ only
     * by single or all category, by banner placement, and by viewed or clicked.
     */
    fun trackSingleCategoryTopBannerViewed(categoryId: String, trackingId: String)

    fun trackSingleCategoryTopBannerClicked(categoryId: String, trackingId: String)

    fun trackSingleCategoryFullWidthBannerViewed(categoryId: String, trackingId: String)

    fun trackSingleCategoryFullWidthBannerClicked(categoryId: String, trackingId: String)

    fun trackSingleCategorySingleWidthBannerViewed(categoryId: String, trackingId: String)

    fun trackSingleCategorySingleWidthBannerClicked(categoryId: String, trackingId: String)

    fun trackAllCategoryTopBannerViewed(categoryId: String, trackingId: String)

    fun trackAllCategoryTopBannerClicked(categoryId: String, trackingId: String)

    fun trackModelToggleTapped()

    fun trackFeaturedContentTapped(trackingId: String)

    fun trackProductImageSwiped()

    /**
     * The share event records the action type, brand, style id and screen in which sharing
     * happened.
     */
    fun trackProductShareTapped(
        actionTypeApp: String,
        brandApp: String,
        styleId: String,
        screenApp: String,
    )

    fun trackProductReviewsTapped(productId: String)

    fun trackProductDetailsTapped()

    fun trackProductSizeGuideTapped()

    fun trackProductZoomScreenDisplayed(pageType: String, pageName: String)

    fun trackProductReviewsScreenDisplayed(pageType: String, pageName: String)

    /**
     * The dark-styled button and tab events all identify the brand, the product and the screen.
     * Three of the tab events also name the tab, but the reviews tab event does not.
     */
    fun trackProductSeeReviewsDarkButtonClicked(
        brandApp: String,
        productId: String,
        screenName: String,
    )

    fun trackProductDescriptionDarkTabTappedOrSwiped(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String,
    )

    fun trackProductFitAndSizeDarkTabTappedOrSwiped(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String,
    )

    fun trackProductFabricAndCareDarkTabTappedOrSwiped(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String,
    )

    fun trackProductReviewsDarkTabTappedOrSwiped(
        brandApp: String,
        productId: String,
        screenName: String,
    )

    /**
     * Back-button events take no arguments, so only the screen being left is told apart.
     */
    fun trackBackButtonTappedFromProductDetail()

    fun trackBackButtonTappedFromProductReview()

    fun trackBackButtonTappedFromProductInfo()

    fun trackBackButtonTappedFromSizeGuide()

    fun trackProductRecError()

    /**
     * Each A/B method reports one string, either the experience name or the experiment variation
     * that was shown.
     */
    fun trackABTestingExperiment(experience: String)

    fun trackABTestingBuyBoxTest1(experimentVariation: String)

    fun trackABTestingBuyBoxTest2(experimentVariation: String)

    fun trackABTestingBuyBoxTest3(experimentVariation: String)

    fun trackABTestingObreza(experimentVariation: String)

    fun trackABTestingPLPPercentageOffPrice(experimentVariation: String)

    fun trackABTestingPDPCertonaPriceMarketingFlag(experimentVariation: String)

    fun trackABTestingPlpGridSwitchClick(experience: String)

}
