/*
 * Builds product-list and filter requests for three search backends. getFilters and
 * getProductListParams each branch on the SearchParamsFactory subtype and build the matching
 * SearchRepositoryFactory variant from that subtype's fields. They then call the variant's api,
 * handing it the state-flow holders this use case owns, and return its result unchanged.
 * getProductsByParams skips the factories and asks the repository directly, reading the
 * category-product-search flag at call time. Keywords are normalized by getSearchKeyword before
 * reaching any backend. The remaining methods forward feature-flag and A/B-test queries to the
 * injected helper.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchFacetsParams
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.home.browse.search.factory.repository.SearchRepositoryFactory
import com.valvirex.common.utils.domain.Error
import app.result.Result
import java.net.URLEncoder
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Stateful: one instance keeps the same productListStateFlows and filterStateFlows across all
 * calls, so a screen should reuse one instance to keep its state together.
 */
class ProductListUseCase(
    val productsRepository: ProductsRepository,
    val productListMapper: ProductListMapper,
    private val plpFeatureFlagHelper: ProductListFeatureFlagHelper,
) {

    /**
     * Passed into every getProductListParams call, whichever backend variant is chosen, so all
     * variants share these flow instances for the life of this use case.
     */
    val productListStateFlows = ProductListStateFlows()
    /**
     * Passed into every getFilters call in the same way, kept apart from the product-list flows.
     */
    val filterStateFlows = FilterStateFlows()

    /**
     * flowOn moves the repository's upstream work onto dispatcher, IO unless the caller overrides
     * it. conflate lets a slow collector skip to the newest result instead of queueing every
     * emission. The flag is read when this method is called, so a flag change affects only later
     * calls.
     */
    fun getProductsByParams(
        params: List<String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        xapiDate: String
    ): Flow<Result<ProductListModel, Error>> = productsRepository
        .getProductsByParams(
            params, false, xapiDate,
            isCategoryProductSearch = isCategoryProductSearchEnabled()
        )
        .flowOn(dispatcher)
        .conflate()

    /**
     * Result shape and fetching are left to each variant's api; this method only chooses the
     * variant and maps params into it. facetsParams is used only by the BLOOMREACH branch.
     */
    fun getFilters(
        params: SearchParamsFactory,
        facetsParams: SearchFacetsParams? = null
    ): Flow<Result<ProductListModel, Error>> {
        // This when is an expression without else, so a new SearchParamsFactory subtype will not
        // compile until it gets a branch here and in getProductListParams.
        return when (params) {
            is SearchParamsFactory.BLOOMREACH -> {
                // The only variant that takes individual facet values. With facetsParams null,
                // every facet argument is null. isBloomReach = true marks the call for this
                // backend. The dispatcher is fixed to IO, unlike getProductsByParams.
                SearchRepositoryFactory.BLOOMREACH(
                    productsRepository = productsRepository,
                    brand = params.brand,
                    keyword = getSearchKeyword(params.keyword),
                    category = params.categoryId,
                    sortByDir = params.sortByDir,
                    sortByField = params.sortByField,
                    color = facetsParams?.color,
                    collection = facetsParams?.collection,
                    style = facetsParams?.style,
                    occasion = facetsParams?.occasion,
                    rise = facetsParams?.rise,
                    activity = facetsParams?.activity,
                    fit = facetsParams?.fit,
                    stretch = facetsParams?.stretch,
                    coverage = facetsParams?.coverage,
                    wash = facetsParams?.wash,
                    length = facetsParams?.length,
                    leg_shape = facetsParams?.legShape,
                    details = facetsParams?.details,
                    performanceTechnology = facetsParams?.performanceTechnology,
                    fabricMaterial = facetsParams?.fabricMaterial,
                    destruction = facetsParams?.destruction,
                    neckline = facetsParams?.neckline,
                    supportType = facetsParams?.supportType,
                    pregnancyStage = facetsParams?.pregnancyStage,
                    panelType = facetsParams?.panelType,
                    sleeveLength = facetsParams?.sleeveLength,
                    price = facetsParams?.price,
                    filterQueryParams = params.filterQueryParams,
                    isPickupActiveWithStore = params.isPickupActiveWithStore,
                    onPickupInfoRetrieved = params.onPickupInfoRetrieved,
                    shouldAddByRate = params.shouldAddByRate,
                    includeMarketingFlagsDetails = params.includeMarketingFlagsDetails,
                ).api.getFilters(
                    params = params, filterStateFlows = filterStateFlows,
                    dispatcher = Dispatchers.IO, isBloomReach = true
                )
            }

            is SearchParamsFactory.XAPI -> {
                // No facets or sort fields here; sorting comes through onSortOptionSelected, and
                // isDropshipEnabled is passed on.
                SearchRepositoryFactory.XAPI(
                    productsRepository = productsRepository,
                    keyword = getSearchKeyword(params.keyword),
                    category = params.categoryId,
                    hasUserRemovedTag = params.hasUserRemovedTag,
                    onSortOptionSelected = params.onSortOptionSelected,
                    filterQueryParams = params.filterQueryParams,
                    isPickupActiveWithStore = params.isPickupActiveWithStore,
                    onPickupInfoRetrieved = params.onPickupInfoRetrieved,
                    shouldAddByRate = params.shouldAddByRate,
                    isDropshipEnabled = params.isDropshipEnabled,
                ).api.getFilters(
                    params = params, filterStateFlows = filterStateFlows,
                    dispatcher = Dispatchers.IO
                )
            }

            is SearchParamsFactory.CategoryProductSearch -> {
                // departmentId is filled from params.brand. isCategoryProductSearchEnabled = true
                // is set on the api call for this variant.
                SearchRepositoryFactory.CategoryProductSearch(
                    departmentId = params.brand,
                    productsRepository = productsRepository,
                    keyword = getSearchKeyword(params.keyword),
                    category = params.categoryId,
                    hasUserRemovedTag = params.hasUserRemovedTag,
                    filterQueryParams = params.filterQueryParams,
                    isPickupActiveWithStore = params.isPickupActiveWithStore,
                    onPickupInfoRetrieved = params.onPickupInfoRetrieved,
                    shouldAddByRate = params.shouldAddByRate,
                    isDropshipEnabled = params.isDropshipEnabled,
                    sortByDir = params.sortByDir,
                    sortByField = params.sortByField,
                    includeMarketingFlagsDetails = params.includeMarketingFlagsDetails,
                    vendor = params.vendor,
                    isDynamicFacetsEnabled = params.enableDynamicFacets
                ).api.getFilters(
                    params = params, filterStateFlows = filterStateFlows,
                    dispatcher = Dispatchers.IO, isCategoryProductSearchEnabled = true
                )
            }
        }
    }

    /**
     * Returns the List<String> produced by the chosen variant's getProductListParams. That call
     * receives the shared productListStateFlows and the mapper, along with favorites, error
     * callback and placements. The argument lists mirror getFilters; keep both in step when a
     * field is added to a SearchParamsFactory subtype.
     */
    fun getProductListParams(
        params: SearchParamsFactory,
        facetsParams: SearchFacetsParams? = null,
        leanFavorites: List<String>,
        handleError: (Error) -> Unit,
        modelSizePlacements: List<String>,
        amsData: List<ContentModel>?
    ): List<String> {
        return when (params) {
            is SearchParamsFactory.BLOOMREACH -> {
                // A null ccsToBoost becomes "", and preCcsToBoost is always null. The amsData
                // argument is not forwarded here; this branch passes null.
                return SearchRepositoryFactory.BLOOMREACH(
                    productsRepository = productsRepository,
                    brand = params.brand,
                    keyword = getSearchKeyword(params.keyword),
                    category = params.categoryId,
                    sortByDir = params.sortByDir,
                    sortByField = params.sortByField,
                    color = facetsParams?.color,
                    collection = facetsParams?.collection,
                    style = facetsParams?.style,
                    occasion = facetsParams?.occasion,
                    rise = facetsParams?.rise,
                    activity = facetsParams?.activity,
                    fit = facetsParams?.fit,
                    stretch = facetsParams?.stretch,
                    coverage = facetsParams?.coverage,
                    wash = facetsParams?.wash,
                    length = facetsParams?.length,
                    leg_shape = facetsParams?.legShape,
                    details = facetsParams?.details,
                    performanceTechnology = facetsParams?.performanceTechnology,
                    fabricMaterial = facetsParams?.fabricMaterial,
                    destruction = facetsParams?.destruction,
                    neckline = facetsParams?.neckline,
                    supportType = facetsParams?.supportType,
                    pregnancyStage = facetsParams?.pregnancyStage,
                    panelType = facetsParams?.panelType,
                    sleeveLength = facetsParams?.sleeveLength,
                    price = facetsParams?.price,
                    filterQueryParams = params.filterQueryParams,
                    isPickupActiveWithStore = params.isPickupActiveWithStore,
                    onPickupInfoRetrieved = params.onPickupInfoRetrieved,
                    preCcsToBoost = null,
                    shouldAddByRate = params.shouldAddByRate,
                    byRatePersonalizedRankingCcsToBoost = params.ccsToBoost ?: "",
                    includeMarketingFlagsDetails = params.includeMarketingFlagsDetails,
                ).api.getProductListParams(
                    params, productListStateFlows, productListMapper,
                    leanFavorites, handleError, modelSizePlacements = modelSizePlacements,
                    amsData = null
                )
            }

            is SearchParamsFactory.XAPI -> {
                // Unlike the Bloomreach branch, amsData is forwarded both to the factory and to
                // the api call.
                return SearchRepositoryFactory.XAPI(
                    productsRepository = productsRepository,
                    keyword = getSearchKeyword(params.keyword),
                    category = params.categoryId,
                    hasUserRemovedTag = params.hasUserRemovedTag,
                    onSortOptionSelected = params.onSortOptionSelected,
                    filterQueryParams = params.filterQueryParams,
                    isPickupActiveWithStore = params.isPickupActiveWithStore,
                    onPickupInfoRetrieved = params.onPickupInfoRetrieved,
                    amsData = amsData,
                    shouldAddByRate = params.shouldAddByRate,
                    byRatePersonalizedRankingCcsToBoost = params.ccsToBoost ?: "",
                    isDropshipEnabled = params.isDropshipEnabled,
                ).api.getProductListParams(
                    params, productListStateFlows, productListMapper, leanFavorites, handleError,
                    modelSizePlacements = modelSizePlacements, amsData
                )
            }

            is SearchParamsFactory.CategoryProductSearch -> {
                // Same mapping as in getFilters, plus amsData and the ccsToBoost boost list, which
                // becomes "" when null.
                return SearchRepositoryFactory.CategoryProductSearch(
                    departmentId = params.brand,
                    productsRepository = productsRepository,
                    keyword = getSearchKeyword(params.keyword),
                    category = params.categoryId,
                    hasUserRemovedTag = params.hasUserRemovedTag,
                    filterQueryParams = params.filterQueryParams,
                    isPickupActiveWithStore = params.isPickupActiveWithStore,
                    onPickupInfoRetrieved = params.onPickupInfoRetrieved,
                    amsData = amsData,
                    shouldAddByRate = params.shouldAddByRate,
                    byRatePersonalizedRankingCcsToBoost = params.ccsToBoost ?: "",
                    isDropshipEnabled = params.isDropshipEnabled,
                    sortByDir = params.sortByDir,
                    sortByField = params.sortByField,
                    includeMarketingFlagsDetails = params.includeMarketingFlagsDetails,
                    vendor = params.vendor,
                    isDynamicFacetsEnabled = params.enableDynamicFacets
                ).api.getProductListParams(
                    params, productListStateFlows, productListMapper, leanFavorites, handleError,
                    modelSizePlacements = modelSizePlacements, amsData
                )
            }
        }
    }

    /**
     * Used for every backend's keyword, so all three receive the same form.
     */
    private fun getSearchKeyword(keyword: String?): String {
        // Both null and "" yield "", so no variant ever receives a null keyword.
        return if (keyword.isNullOrEmpty()) {
            ""
        } else {
            // UTF-8 form encoding turns spaces into "+" and other reserved characters into percent
            // escapes. A literal plus becomes "%2B", so the next replace never touches it. For
            // example, "a+b" encodes to "a%2Bb" and stays that way.
            val keywordDecoded = URLEncoder.encode(keyword, Charsets.UTF_8.name())
            // Only spaces are restored: "red dress" encodes to "red+dress" and comes back as "red
            // dress". "jeans & tees" becomes "jeans %26 tees", and "café" becomes "caf%C3%A9".
            keywordDecoded.replace("+", " ")
        }
    }

    /**
     * These getters add no caching; each call asks plpFeatureFlagHelper again, so results follow
     * its current values.
     */
    fun getABTestingDeptFilterEnable(): Boolean = plpFeatureFlagHelper.isABTestingDeptFilterEnable()
    fun getABTestingReviewRatingEnable(): Boolean = plpFeatureFlagHelper.isABTestingReviewStarRatingEnable()
    fun getABTestingDepartAnalytic(): String = plpFeatureFlagHelper.getABTestingDeptFilterExpDetails()
    fun getABTestingReviewRatingAnalytic(): String = plpFeatureFlagHelper.getABTestingReviewStarRatingExp()
    fun getABTestingPlpGridSwitcherAnalytic(): String =
        plpFeatureFlagHelper.getABTestingPlpGridSwitcherExpDetails()

    /**
     * Also consulted by getProductsByParams on every call, so both paths share one source for this
     * flag.
     */
    fun isCategoryProductSearchEnabled(): Boolean =
        plpFeatureFlagHelper.isCategoryProductSearchEnabled()

    fun isCategoryFacetRatingEnabled(): Boolean = plpFeatureFlagHelper.isCategoryFacetRatingEnabled()
    fun isSearchFacetRatingEnabled(): Boolean = plpFeatureFlagHelper.isSearchFacetRatingEnabled()

    /** Whether the category is one of the brand's categories that may list sold-out products */
    fun isSoldOutCategory(categoryId: String?, brandPrefix: String): Boolean =
        plpFeatureFlagHelper.isSoldOutCategoryIdEnabled() &&
            plpFeatureFlagHelper.getBrandSoldOutCategoryId(brandPrefix)?.contains(categoryId) == true

}
/*
 * Holds private string constants for an empty value, a plus sign and a space.
 */

private const val EMPTY_STRING = ""
private const val PLUS_SIGN = "+"
private const val SPACE = " "
