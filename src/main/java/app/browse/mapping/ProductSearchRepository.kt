/*
 * Chooses between two ProductListRepository backends for product lists and filters. When a request
 * comes from search and isBloomreachEnabled is true, it builds a Bloomreach factory with every
 * attribute filter; otherwise it builds an XAPI factory with a smaller set. Both paths share one
 * ProductListStateFlows instance, handed to each factory as its state flows, so filter and stream
 * calls on the same repository use the same state object. Keywords are URL-encoded before reaching
 * either factory, and the paged stream uses 20 items per page with a prefetch distance of 10.
 * fetchProductsByParams skips the factories and reads the XAPI repository directly.
 */
package app.browse.mapping

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import com.valvirex.velmedex.framework.home.browse.search.factory.repository.SearchRepositoryFactory
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.valvirex.velmedex.framework.utils.Brand
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.result.AuthError
import app.result.Result2
import app.experiment.ExperimentService

/**
 * bloomreachSearchRepository is used only on the search path when isBloomreachEnabled is true.
 * xApiProductListRepository serves every other call, including fetchProductsByParams.
 */
internal class ProductSearchRepository(
    private val bloomreachSearchRepository: ProductListRepository,
    private val xApiProductListRepository: ProductListRepository,
    private val productListMapper: ProductUiMapper,
    private val featureFlagHelper: ExperimentService
) {
    /**
     * Created once per repository and never replaced. getSearchParams exposes this same instance,
     * so callers see the same object that is passed to the factories.
     */
    private val searchParams = ProductListStateFlows()
    /**
     * These getters re-read the ExperimentService on each access instead of caching a value.
     */
    val primaryFeatureValue get() = featureFlagHelper.getCountryCode()
    val isSecondaryFeatureEnabled get() = featureFlagHelper.isEnabledInRegion()
    val secondaryFeatureValue get() = featureFlagHelper.getAppVersion()
    val tertiaryFeatureValue get() = featureFlagHelper.getSessionId()
    val isTertiaryFeatureEnabled get() = featureFlagHelper.isCompressed()
    /**
     * Reads isMaintenanceMode() each time, so the Bloomreach route in fetchFilters and
     * fetchProductListStream can change between calls without rebuilding this class.
     */
    val isBloomreachEnabled get() = (featureFlagHelper.isMaintenanceMode())
    /**
     * The positional arguments are page size, prefetch distance and enablePlaceholders set to
     * false. A new config is built for each stream.
     */
    private fun pagingParams() = PagingConfig(PAGE_SIZE, PREFETCH_DISTANCE, false)

    // URL-encodes the keyword but keeps spaces as spaces instead of '+'
    private fun encodeKeyword(keyword: String?): String {
        // Null or empty input gives "". For example, "a b&c" encodes to "a+b%26c" and then becomes
        // "a b%26c". A literal "+" in the input is encoded as "%2B" first, so the replace only
        // touches encoded spaces.
        return keyword.takeIf { !it.isNullOrEmpty() }
            ?.let { URLEncoder.encode(it, Charsets.UTF_8.name()).replace("+", " ") }
            .orEmpty()
    }

    fun fetchFilters(
        isFromSearch: Boolean,
        brand: String,
        keyword: String?,
        categoryId: String?,
        sortByDir: String?,
        sortByField: String?,
        color: String?,
        collection: String?,
        style: String?,
        occasion: String?,
        rise: String?,
        activity: String?,
        fit: String?,
        stretch: String?,
        coverage: String?,
        wash: String?,
        length: String?,
        legShape: String?,
        details: String?,
        performanceTechnology: String?,
        fabricMaterial: String?,
        destruction: String?,
        neckline: String?,
        supportType: String?,
        pregnancyStage: String?,
        panelType: String?,
        sleeveLength: String?,
        price: String?,
        isPickupActiveWithStore: Boolean,
        onPickupInfoRetrieved: String,
        hasUserRemovedTag: Boolean,
        onSortOptionSelected: String,
        filterQueryParams: List<String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        shouldAddByRate: Boolean,
        xapiDate: String,
        constructorIoParams: ConstructorIoParams?
    ): Flow<Result2<ProductListModel, AuthError>> {
        // Bloomreach is used only when both conditions hold; a non-search request always goes to
        // XAPI even with the flag on. The Bloomreach path always gets an empty xapiDate plus
        // constructorIoParams, while XAPI gets the caller's xapiDate and no constructorIoParams.
        return if (isFromSearch && isBloomreachEnabled) {
            SearchRepositoryFactory.BLOOMREACH(
                bloomreachSearchRepository,
                brand,
                encodeKeyword(keyword),
                categoryId,
                sortByDir,
                sortByField,
                color,
                collection,
                style,
                occasion,
                rise,
                activity,
                fit,
                stretch,
                coverage,
                wash,
                length,
                legShape,
                details,
                performanceTechnology,
                fabricMaterial,
                destruction,
                neckline,
                supportType,
                pregnancyStage,
                panelType,
                sleeveLength,
                price,
                filterQueryParams,
                isPickupActiveWithStore,
                onPickupInfoRetrieved,
                shouldAddByRate = shouldAddByRate
            ).api.getFilters(searchParams, dispatcher, xapiDate = "", constructorIoParams)
        } else {
            // In this method XAPI takes no brand, sort fields or attribute filters. It does
            // receive hasUserRemovedTag and onSortOptionSelected, which the Bloomreach path
            // ignores.
            SearchRepositoryFactory.XAPI(
                xApiProductListRepository,
                encodeKeyword(keyword),
                categoryId,
                hasUserRemovedTag,
                onSortOptionSelected,
                filterQueryParams,
                isPickupActiveWithStore,
                onPickupInfoRetrieved,
                shouldAddByRate = shouldAddByRate
            ).api.getFilters(searchParams, dispatcher, xapiDate)
        }
    }

    /**
     * Returns the shared instance itself, not a copy.
     */
    fun getSearchParams(): ProductListStateFlows = searchParams

    /**
     * Returns a paged stream of UI models. Both branches pass the same paging config, shared state
     * flows, mapper, favorites, model-size placements, error callback, brand, swatch options and
     * sold-out value, and differ only in the inputs noted below.
     */
    fun fetchProductListStream(
        isFromSearch: Boolean,
        brand: String,
        keyword: String?,
        categoryId: String?,
        sortByDir: String?,
        sortByField: String?,
        color: String?,
        collection: String?,
        style: String?,
        occasion: String?,
        rise: String?,
        activity: String?,
        fit: String?,
        stretch: String?,
        coverage: String?,
        wash: String?,
        length: String?,
        legShape: String?,
        details: String?,
        performanceTechnology: String?,
        fabricMaterial: String?,
        destruction: String?,
        neckline: String?,
        supportType: String?,
        pregnancyStage: String?,
        panelType: String?,
        sleeveLength: String?,
        price: String?,
        isPickupActiveWithStore: Boolean,
        onPickupInfoRetrieved: String,
        hasUserRemovedTag: Boolean,
        onSortOptionSelected: String,
        filterQueryParams: List<String>,
        leanFavorites: List<String>,
        handleError: (error: AuthError) -> Unit,
        modelSizePlacements: List<String>,
        currentBrand: Brand,
        amsData: List<ContentModel>?,
        shouldAddByRate: Boolean,
        xapiDate: String,
        showSortByRating: Boolean,
        redirectEnabled: Boolean,
        ccsToBoost: String?,
        enableSwatchSort: String?,
        sortSwatchesBy: String?,
        enableSoldOut: Boolean,
        categorySoldOut: Set<String>,
        constructorIoParams: ConstructorIoParams?,
        includeMarketingFlagsDetails: Boolean
    ): Flow<PagingData<ProductUiModel>> {
        // This is a string, not a Boolean. With enableSoldOut on and categoryId "shoes" in
        // categorySoldOut it is "true", and with "shoes" missing it is "false". With enableSoldOut
        // off it is null.
        val soldOutCategory = if (enableSoldOut) categorySoldOut.contains(categoryId).toString() else null
        // Bloomreach receives amsData = null, an empty xapiDate, redirectEnabled and
        // constructorIoParams. XAPI instead receives amsData, xapiDate and showSortByRating. The
        // factories get ccsToBoost as "" when null, but the stream gets it unchanged.
        return if (isFromSearch && isBloomreachEnabled) {
            // Uses the same routing rule as fetchFilters. includeMarketingFlagsDetails reaches
            // only this Bloomreach factory.
            SearchRepositoryFactory.BLOOMREACH(
                bloomreachSearchRepository,
                brand,
                encodeKeyword(keyword),
                categoryId,
                sortByDir,
                sortByField,
                color,
                collection,
                style,
                occasion,
                rise,
                activity,
                fit,
                stretch,
                coverage,
                wash,
                length,
                legShape,
                details,
                performanceTechnology,
                fabricMaterial,
                destruction,
                neckline,
                supportType,
                pregnancyStage,
                panelType,
                sleeveLength,
                price,
                filterQueryParams,
                isPickupActiveWithStore,
                onPickupInfoRetrieved,
                null,
                shouldAddByRate,
                ccsToBoost.orEmpty(),
                includeMarketingFlagsDetails = includeMarketingFlagsDetails
            ).api.getProductListStream(
                pagingParams = pagingParams(),
                stateFlows = searchParams,
                productListMapper = productListMapper,
                leanFavorites = leanFavorites,
                onApiError = handleError,
                modelSizePlacements = modelSizePlacements,
                brand = currentBrand,
                amsData = null,
                xapiDate = "",
                redirectEnabled = redirectEnabled,
                ccsToBoost = ccsToBoost,
                enableSwatchSort = enableSwatchSort,
                sortSwatchesBy = sortSwatchesBy,
                isEnableSoldOut = soldOutCategory,
                constructorIoParams = constructorIoParams
            )
        } else {
            // Here amsData and shouldAddByRate are passed positionally to the factory, and amsData
            // is also given to the stream call.
            SearchRepositoryFactory.XAPI(
                xApiProductListRepository,
                encodeKeyword(keyword),
                categoryId,
                hasUserRemovedTag,
                onSortOptionSelected,
                filterQueryParams,
                isPickupActiveWithStore,
                onPickupInfoRetrieved,
                amsData,
                shouldAddByRate,
                ccsToBoost.orEmpty()
            ).api.getProductListStream(
                pagingParams = pagingParams(),
                stateFlows = searchParams,
                productListMapper = productListMapper,
                leanFavorites = leanFavorites,
                onApiError = handleError,
                modelSizePlacements = modelSizePlacements,
                brand = currentBrand,
                amsData = amsData,
                xapiDate = xapiDate,
                showSortByRating = showSortByRating,
                ccsToBoost = ccsToBoost,
                enableSwatchSort = enableSwatchSort,
                sortSwatchesBy = sortSwatchesBy,
                isEnableSoldOut = soldOutCategory
            )
        }
    }

    /**
     * Always uses the XAPI repository with shouldAddByRate set to false, whatever
     * isBloomreachEnabled says. flowOn runs the upstream on dispatcher, IO by default, and
     * conflate lets a slow collector skip intermediate results and receive only the latest.
     */
    fun fetchProductsByParams(
        params: List<String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        xapiDate: String
    ): Flow<Result2<ProductListModel, AuthError>> {
        return xApiProductListRepository.getProductsByParams(
            params = params,
            shouldAddByRate = false,
            xapiDate = xapiDate
        ).flowOn(dispatcher).conflate()
    }

    companion object {
        /**
         * Paging loads 20 items per page and fetches the next page once the reader is within 10
         * items of the end of the loaded data.
         */
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 10
    }
}
