/*
 * Declares the analytics calls for product detail events, none of which return a value.
 * Implementations decide how events are recorded. Some calls take a possibly null Braze instance.
 */
package app.navargs

import com.braze.Braze
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel

/**
 * Callers report events through this interface only. The Boolean flags and nullable strings go
 * straight to the implementation with no checks here.
 */
interface ProductDetailTracker {
    fun trackScreenView(pageType: String, pageName: String)
    fun trackPageLoaded()
    fun trackImageSwiped()
    /**
     * promoBannerApp must be non-null, while every other optional detail here may be null.
     */
    fun trackPageView(
        pageType: String,
        pageName: String,
        marketingTag: String?,
        colorPaletteSeasonCode: String?,
        promoBannerApp: String,
        productCCIdApp: String?,
        productPageType: String?,
        soldOutProduct: String?
    )

    fun trackBackPressed()
    fun trackProductAction(
        actionTypeApp: String,
        brandApp: String,
        styleId: String,
        screenApp: String
    )

    fun trackStyleSelected(styleId: String)
    fun trackExperimentExposure(experimentVariation: String)
    fun trackExperimentClick(experimentVariation: String)
    fun trackFavoriteToggled()
    fun trackSortOptionSelected(sortOption: String)
    fun trackPageNavigation(pageType: String, pageName: String)
    fun trackSizeGuideOpened()
    /**
     * fitSize is typed as a MutableList, so an implementation may change the caller's list; braze
     * may be null.
     */
    fun trackAddToBag(
        isDralatix: Boolean,
        productDetail: ProductDetailModel,
        skuModel: List<SkuModel>?,
        fitSize: MutableList<ProductOptionsModel>,
        quantity: Int,
        skuId: String,
        productDetailAnalytics: ProductDetailAnalyticsModel,
        braze: Braze?,
        isBeltatoSlider: Boolean,
        marketingTag: String?,
        seasonCode: String?
    )

    fun trackProductShared(productId: String)
    /**
     * isBeltatoSlider has a default but sits before required parameters. Callers that omit it must
     * pass the later ones by name. Implementations inherit this default and cannot declare their
     * own.
     */
    fun trackProductViewed(
        productViewedAnalytics: ProductDetailAnalyticsModel,
        isFromSearch: Boolean,
        internalSearch: String?,
        braze: Braze?,
        screenApp: String?,
        productStyle: String?,
        isBeltatoSlider: Boolean = false,
        marketingTag: String?,
        seasonCode: String?,
        productCCIdApp: String?,
        soldOutProduct: String?
    )

    /**
     * This call, trackProductDetailsTabSelected and trackProductDetailsTabClicked take the same
     * four String parameters in the same order, so swapped arguments still compile; named
     * arguments make them safer.
     */
    fun trackProductDetailsTabViewed(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String
    )

    fun trackExperimentRecorded(experimentVariation: String)
    fun trackProductDetailsTabSelected(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String
    )

    fun trackExperimentImpressed(experimentVariation: String)
    fun trackImageZoomed()
    /**
     * The three String parameters have the same type, so they are easy to pass in the wrong order;
     * the parameter names show the expected order.
     */
    fun trackProductLoaded(brandApp: String, productId: String, screenName: String)
    fun trackExperimentDismissed(experimentVariation: String)
    fun trackReviewsOpened()
    fun trackStockChecked()
    fun trackProductDetailsTabClicked(
        brandApp: String,
        productId: String,
        screenName: String,
        productDetailsTabApp: String
    )

    fun trackCarouselSwiped()
    fun trackExperimentVariation(experimentVariation: String)
}
