package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductsRepository

/**
 * Factory that holds the parameters needed to decide which repository the app should connect to upon a user search.
 *
 * @param productsRepository - The ProductsRepository every variant looks product information up with
 * @param keyword - Contains the keyword being searched for
 * @param category - Contains the category/department id being searched for
 * @param sortByDir - Sort direction (Bloomreach and category product search)
 * @param sortByField - Field to sort by (Bloomreach and category product search)
 * @param hasUserRemovedTag - Whether the user has removed a filter tag
 * @param onSortOptionSelected - Selected sort option of the XApi search
 * @param filterQueryParams - All currently selected filters
 * @param isPickupActiveWithStore - Whether pickup is active with a store
 * @param onPickupInfoRetrieved - Retrieved pickup info
 * @param amsData - Optional list of content models
 */
sealed class SearchRepositoryFactory {

    abstract val productsRepository: ProductsRepository
    abstract val shouldAddByRate: Boolean

    data class XAPI(
            override val productsRepository: ProductsRepository,
            val keyword: String?,
            val category: String?,
            val hasUserRemovedTag: Boolean,
            val onSortOptionSelected: String,
            val filterQueryParams: List<String>,
            val isPickupActiveWithStore: Boolean,
            val onPickupInfoRetrieved: String,
            val amsData: List<ContentModel>? = null,
            override val shouldAddByRate: Boolean,
            val byRatePersonalizedRankingCcsToBoost: String = "",
            val isDropshipEnabled: Boolean = false
    ) : SearchRepositoryFactory()

    data class BLOOMREACH(
            override val productsRepository: ProductsRepository,
            val brand: String,
            val keyword: String?,
            val category: String?,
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
            val leg_shape: String?,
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
            val preCcsToBoost: String? = null,
            override val shouldAddByRate: Boolean,
            val byRatePersonalizedRankingCcsToBoost: String = "",
            val includeMarketingFlagsDetails: Boolean = false
    ) : SearchRepositoryFactory()

    data class CategoryProductSearch(
            val departmentId: String,
            override val productsRepository: ProductsRepository,
            val keyword: String?,
            val category: String?,
            val hasUserRemovedTag: Boolean,
            val filterQueryParams: List<String>,
            val isPickupActiveWithStore: Boolean,
            val onPickupInfoRetrieved: String,
            val amsData: List<ContentModel>? = null,
            override val shouldAddByRate: Boolean,
            val byRatePersonalizedRankingCcsToBoost: String = "",
            val isDropshipEnabled: Boolean,
            val sortByDir: String?,
            val sortByField: String?,
            val includeMarketingFlagsDetails: Boolean,
            val vendor: String,
            val isDynamicFacetsEnabled: Boolean
    ) : SearchRepositoryFactory()

    // Every variant reads through the same repository; the query itself comes from the
    // SearchParamsFactory handed to the api's calls.
    val api: SearchAPIRepository
        get() = SearchApiRepositoryImpl(productsRepository, shouldAddByRate)
}
