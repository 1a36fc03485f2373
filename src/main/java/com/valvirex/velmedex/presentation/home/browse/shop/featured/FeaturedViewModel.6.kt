/*
 * Loads the featured-shop screen's content. The page content and legal-text requests run in
 * viewModelScope, and their flows are handed to collector objects that take this ViewModel.
 * getProductCarousels and getRenneMex are suspend functions that callers await; they
 * fill a map or list through a collector and then return it. getProductCarousels writes into
 * productCarouselsAnalytics as it goes, keyed by the same position used in the returned carousel
 * map.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.utils.PreviewDateFilterParams
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Passed to the in-house recommendation flag check, so the flag is read for the homepage request
 * type.
 */
private const val RECOMMENDATION_REQUEST_TYPE = "_homepage"

class FeaturedViewModel(
    private val featuredUseCase: FeaturedUseCase,
    private val productListUseCase: ProductListUseCase,
    private val accountUseCase: AccountUseCase,
    private val homeRecommendationsUseCase: HomeRecommendationsUseCase,
    private val featureFlagHelper: FeatureFlagHelper,
    private val appContainer: AppContainer,
    private val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    private val previewDateFilterParams: PreviewDateFilterParams,
) : ViewModel(), ErrorTriggerViewModel,
    ModelSizeContent,
    PullToRefreshViewModel {

    private var renneMexJob: Job? = null
    /**
     * Holds analytics metadata keyed by carousel position. getProductCarousels writes into it
     * without assigning it first, so it must already hold a map when that method runs.
     */
    private lateinit var productCarouselsAnalytics: HashMap<Int, FeaturedContentAnalytics>
    fun getPDPAmplienceContent(
        productId: String,
        brand: String,
        screenWidth: Int,
        onHotspotClicked: (Hotspot) -> Unit
    ) {
        // The preview date is taken from the date filter before the request, so any preview filter
        // applies to the page content it fetches.
        viewModelScope.launch {
            val previewDateFromFilterParams =
                previewDateFilterParams.getPreviewDateFromFilterParams(getAmsDateFilterOrEmpty())
            featuredUseCase.getPDPAmplienceContent(productId, brand, previewDateFromFilterParams)
                .collect(PdpAmplienceCollector(this@FeaturedViewModel, screenWidth, onHotspotClicked))
        }
    }

    fun fetchLegalText(promotionId: String) {
        viewModelScope.launch {
            // Surrounding whitespace is removed before the lookup, so " PROMO1 " is requested as
            // "PROMO1".
            val trimmedPromotionId = promotionId.trim()

            featuredUseCase.getLegalText(trimmedPromotionId)
                .collect(LegalTextCollector(this@FeaturedViewModel))
        }
    }

    /**
     * Positions are handled one after another, and each collect finishes before the next request
     * starts. The result holds only what ProductCarouselCollector puts into the shared map, so an
     * empty input map returns an empty map.
     */
    suspend fun getProductCarousels(discoverCarousels: Map<Int, Discover>): Map<Int, ProductListModel> {
        val list = mutableMapOf<Int, ProductListModel>()
        discoverCarousels.forEach { (position, discover) ->
            val discoverContentType = discover.type
            val discoverCategoryName = discover.name
            val discoverCategoryId = discover.categoryId
            val discoverTrackingId = discover.trackingId
            // The analytics entry is recorded for every position, including those the check below
            // skips. For example, a carousel named "Jeans" with a null categoryId gets analytics
            // but no product request.
            productCarouselsAnalytics[position] = FeaturedContentAnalytics(
                discoverCategoryId,
                discoverCategoryName,
                discoverTrackingId,
                discoverContentType,
                "Featured"
            )
            // Both the name and the category id must be non-empty, because the id builds the query
            // and both are passed to the collector.
            if (!discoverCategoryName.isNullOrEmpty() && !discoverCategoryId.isNullOrEmpty()) {
                productListUseCase.getProductsByParams(
                    getProductParams(discoverCategoryId),
                    null,
                    getXAPIDateFilterOrEmpty()
                )
                    // Only successful results are turned into carousels
                    .filter { it is Result.Success }
                    .map { (it as Result.Success).value }
                    .collect(
                        ProductCarouselCollector(
                            list, position, discoverCategoryName, discoverCategoryId, discover
                        )
                    )
            }
        }
        return list
    }

    /**
     * If the scheme list is null or empty, the method returns an empty list at once and never
     * calls the recommendation use case. The tbadges have already been read by then.
     */
    suspend fun getRenneMex(): List<Scheme> {
        val nonEmptyItemsSchemes = mutableListOf<Scheme>()
        val schemes = featureFlagHelper.getCertonaSchemes(true)
        val tbadges = featureFlagHelper.getCertonaTbadges(true)
        if (schemes.isNullOrEmpty()) {
            return nonEmptyItemsSchemes
        }

        // The collector gets the output list and this ViewModel, so its results reach
        // nonEmptyItemsSchemes before the method returns.
        homeRecommendationsUseCase(
            getCustomerId(),
            schemes,
            tbadges,
            BrandManager.INSTANCE.currentBrandPrefix,
            productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled(RECOMMENDATION_REQUEST_TYPE)
        ).collect(RenneMexCollector(nonEmptyItemsSchemes, this))

        return nonEmptyItemsSchemes
    }

    /**
     * The deeplink customer id comes first. If it is empty, the unknown shopper id is used, and a
     * null value becomes an empty string. The chosen value, even an empty one, is also set as the
     * NewRelic "shopperId" attribute.
     */
    private suspend fun getCustomerId(): String {
        val customerId =
            accountUseCase.getCustomerIdFromDeeplinkOrEmpty(appContainer.customerIdFromDeeplink)
                .ifEmpty { appContainer.sessionServiceManager.getUnknownShopperId().orEmpty() }
        NewRelic.setAttribute("shopperId", customerId)
        return customerId
    }

    internal fun getNonEmptyItemsSchemes(renneMex: RenneMex): List<Scheme> {
        // Keeps only schemes that have at least one item. For example, schemes with 2, 0 and 5
        // items leave two schemes.
        return renneMex.resonance.schemes.filter { it.items.isNotEmpty() }
    }

    /**
     * Builds three params: a limit of 10, the category id under "cid" or "cat" depending on the
     * search flag, and the current brand name.
     */
    private fun getProductParams(discoverCategoryId: String): List<String> {
        return listOf(
            ParamsUtil.convertToParam("limit", 10),
            ParamsUtil.convertToParam(
                if (productListUseCase.isCategoryProductSearchEnabled()) {
                    "cid"
                } else {
                    "cat"
                }, discoverCategoryId
            ),
            ParamsUtil.convertToParam(
                "brand", BrandManager.INSTANCE.currentBrand.bloomReachBrandName
            )
        )
    }

    private fun handleError(error: Error, retryAction: () -> Unit) {
        // Errors with code 1058 are not posted
        if (error.errorCode != 1058) {
            // retryAction is passed to postError unchanged.
            postError(error, retryAction)
        }
    }

    /**
     * Returns null when no job is held; otherwise it cancels the job and returns Unit.
     */
    fun cancelProductSuggestionsJob(): Unit? = renneMexJob?.cancel()
}
