package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import app.browse.mapping.ProductListRepository
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SoldeLioParams

/**
 * Factory that holds the parameters needed to decide which repository the app should connect to upon a user search.
 *
 * @param xApiProductListRepository - A ProductListRepository instance used for looking up product information from XApi
 * @param bloomreachSearchRepository - A ProductListRepository instance used for looking up product information from Bloomreach
 * @param keyword - Contains the keyword being searched for
 * @param categoryId - Contains the category/department id being searched for
 * @param sortByDir - Sort direction passed to the Bloomreach repository
 * @param sortByField - Field to sort by, passed to the Bloomreach repository
 * @param hasUserRemovedTag - Passed to the XApi repository; whether the user has removed a filter tag
 * @param onSortOptionSelected - Selected sort option passed to the XApi repository
 * @param filterQueryParams - All currently selected filters, passed to either repository
 * @param isPickupActiveWithStore - Whether pickup is active with a store
 * @param onPickupInfoRetrieved - Retrieved pickup info passed to either repository
 * @param amsData - Optional list of content models
 */
sealed class SearchRepositoryFactory {

    /**
     * The XAPI variant sorts by the single onSortOptionSelected value, not by a direction and
     * field pair. Only this variant carries hasUserRemovedTag.
     */
    data class XAPI(
            val xApiProductListRepository: ProductListRepository,
            val keyword: String?,
            val categoryId: String?,
            val hasUserRemovedTag: Boolean,
            val onSortOptionSelected: String,
            val filterQueryParams: List<String>,
            val isPickupActiveWithStore: Boolean,
            val onPickupInfoRetrieved: String,
            val amsData: List<ContentModel>? = null,
            val shouldAddByRate: Boolean,
            val ccsToBoost: String = ""

    ) : SearchRepositoryFactory()

    /**
     * The BLOOMREACH variant is the only one that carries brand and includeMarketingFlagsDetails.
     * Unless passed, amsData and soldeLioParams are null, ccsToBoost is empty and
     * includeMarketingFlagsDetails is false.
     */
    data class BLOOMREACH(
            val bloomreachSearchRepository: ProductListRepository,
            val brand: String,
            val keyword: String?,
            val categoryId: String?,
            val sortByDir: String?,
            val sortByField: String?,
            val color: String?,
            val collection: String?,
            val style: String?,
            val occasion: String?,
            val rise: String?,
            val activity: String?,
            val fit: String?,
            val stretch: String?,
            val coverage: String?,
            val wash: String?,
            val length: String?,
            val legShape: String?,
            val details: String?,
            val performanceTechnology: String?,
            val fabricMaterial: String?,
            val destruction: String?,
            val neckline: String?,
            val supportType: String?,
            val pregnancyStage: String?,
            val panelType: String?,
            val sleeveLength: String?,
            val price: String?,
            val filterQueryParams: List<String>,
            val isPickupActiveWithStore: Boolean,
            val onPickupInfoRetrieved: String,
            val amsData: List<ContentModel>? = null,
            val shouldAddByRate: Boolean,
            val ccsToBoost: String = "",
            val soldeLioParams: SoldeLioParams? = null,
            val includeMarketingFlagsDetails: Boolean = false
    ) : SearchRepositoryFactory()

    /**
     * This getter has no backing field, so every read builds a new repository. Two reads give two
     * separate instances, so keep one reference if later calls must share state.
     */
    val api: SearchAPIRepository
        get() {
            // Because the class is sealed, this when covers every subclass without an else branch.
            // Adding a variant fails to compile until it gets a branch here.
            return when (this) {
                is XAPI -> XApiRepository(
                        xApiProductListRepository,
                        keyword,
                        categoryId,
                        hasUserRemovedTag,
                        onSortOptionSelected,
                        filterQueryParams,
                        isPickupActiveWithStore,
                        onPickupInfoRetrieved,
                        shouldAddByRate
                )
                is BLOOMREACH -> BloomreachRepository(
                        bloomreachSearchRepository,
                        brand,
                        keyword,
                        categoryId,
                        sortByDir,
                        sortByField,
                        filterQueryParams,
                        isPickupActiveWithStore,
                        onPickupInfoRetrieved,
                        shouldAddByRate,
                        includeMarketingFlagsDetails
                )
            }
        }
}
