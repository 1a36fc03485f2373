/*
 * Describes a product search request as one of three parameter sets and turns it into the matching
 * SearchAPIParams object. A caller builds an XAPI, BLOOMREACH or CategoryProductSearch value
 * holding the query, filters, pickup state and sort settings, then reads api to get the request
 * params. Because api is a getter, every read builds a new params object from the instance's
 * current fields, so a later change to the mutable constructorIoParams shows up in the next read.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewTypePreferenceImpl

/**
 * Being sealed, the when in api must cover every subclass; adding a new subclass stops the build
 * until api gets a branch for it.
 */
sealed class SearchParamsFactory {
    /**
     * Carries the sort choice as the single string onSortOptionSelected rather than a direction
     * and field pair; the boost, swatch and sold-out options default to null and reach XApiParams
     * as null unless set.
     */
    data class XAPI(
        val keyword: String?,
        val categoryId: String?,
        val hasUserRemovedTag: Boolean,
        val onSortOptionSelected: String,
        val filterQueryParams: List<String>,
        val isPickupActiveWithStore: Boolean,
        val onPickupInfoRetrieved: String,
        val showSortByRating: Boolean,
        val ccsToBoost: String? = null,
        val enableSwatchSort: String? = null,
        val sortSwatchesBy: String? = null,
        val categorySoldOut: String? = null,
        val shouldAddByRate: Boolean = false,
        val isDropshipEnabled: Boolean = false,
        val xapiDate: String = ""
    ) : SearchParamsFactory()

    /**
     * Splits sorting into sortByDir and sortByField, and constructorIoParams is a var, so it can
     * be filled in after construction and is picked up the next time api is read.
     */
    data class BLOOMREACH(
        val brand: String,
        val keyword: String?,
        val categoryId: String?,
        val sortByDir: String?,
        val sortByField: String?,
        val filterQueryParams: List<String>,
        val isPickupActiveWithStore: Boolean,
        val onPickupInfoRetrieved: String,
        val redirectEnabled: Boolean,
        val ccsToBoost: String? = null,
        val enableSwatchSort: String? = null,
        val sortSwatchesBy: String? = null,
        var constructorIoParams: ConstructorIoParams? = null,
        val includeMarketingFlagsDetails: Boolean,
        val shouldAddByRate: Boolean = false
    ) : SearchParamsFactory()

    // Category product search: the category or keyword query of XAPI with Bloomreach-style sort
    // fields, the vendor and the dynamic facets switch. The two preferences feed the preview
    // parameters of CategoryProductSearchParams.
    data class CategoryProductSearch(
        val brand: String,
        val keyword: String?,
        val categoryId: String?,
        val hasUserRemovedTag: Boolean,
        val filterQueryParams: List<String>,
        val isPickupActiveWithStore: Boolean,
        val onPickupInfoRetrieved: String,
        val showSortByRating: Boolean,
        val ccsToBoost: String? = null,
        val enableSwatchSort: String? = null,
        val sortSwatchesBy: String? = null,
        val categorySoldOut: String? = null,
        val isDropshipEnabled: Boolean,
        val sortByDir: String?,
        val sortByField: String?,
        val includeMarketingFlagsDetails: Boolean,
        val vendor: String,
        val enableDynamicFacets: Boolean,
        var constructorIoParams: ConstructorIoParams? = null,
        val enableDynamicPhoto: Boolean = false,
        val previewTypePreferenceImpl: PreviewTypePreferenceImpl,
        val futureDate: AmsDateStringPreferenceImpl,
        val shouldAddByRate: Boolean = false,
        val xapiDate: String = ""
    ) : SearchParamsFactory()

    /**
     * The when is used as an expression over the sealed type, so it needs no else branch and each
     * branch's result is the value of api.
     */
    val api: SearchAPIParams
        get() = when (this) {
            is XAPI -> {
                // Arguments here are positional, so their order must match the XApiParams
                // parameter list; swapping two String? values such as ccsToBoost and
                // enableSwatchSort would still compile but send each value to the wrong parameter.
                XApiParams(
                    this.keyword,
                    this.categoryId,
                    this.hasUserRemovedTag,
                    this.onSortOptionSelected,
                    this.filterQueryParams,
                    this.isPickupActiveWithStore,
                    this.onPickupInfoRetrieved,
                    this.showSortByRating,
                    this.ccsToBoost,
                    this.enableSwatchSort,
                    this.sortSwatchesBy,
                    this.categorySoldOut
                )
            }
            is BLOOMREACH -> {
                // Also positional: the order must match BloomreachParams, from brand first to
                // includeMarketingFlagsDetails last, and any reordering there has to be mirrored
                // here.
                BloomreachParams(
                    this.brand,
                    this.keyword,
                    this.categoryId,
                    this.sortByDir,
                    this.sortByField,
                    this.filterQueryParams,
                    this.isPickupActiveWithStore,
                    this.onPickupInfoRetrieved,
                    this.redirectEnabled,
                    this.ccsToBoost,
                    this.enableSwatchSort,
                    this.sortSwatchesBy,
                    this.constructorIoParams,
                    this.includeMarketingFlagsDetails
                )
            }
            is CategoryProductSearch -> {
                // Named arguments make the order irrelevant here; the two preference objects are
                // handed over as they are, not as values read from them at this point.
                CategoryProductSearchParams(
                    brand = this.brand,
                    keyword = this.keyword,
                    categoryId = this.categoryId,
                    hasUserRemovedTag = this.hasUserRemovedTag,
                    filterQueryParams = this.filterQueryParams,
                    isPickupActiveWithStore = this.isPickupActiveWithStore,
                    onPickupInfoRetrieved = this.onPickupInfoRetrieved,
                    showSortByRating = this.showSortByRating,
                    ccsToBoost = this.ccsToBoost,
                    enableSwatchSort = this.enableSwatchSort,
                    sortSwatchesBy = this.sortSwatchesBy,
                    categorySoldOut = this.categorySoldOut,
                    isDropshipEnabled = this.isDropshipEnabled,
                    sortByDir = this.sortByDir,
                    sortByField = this.sortByField,
                    includeMarketingFlagsDetails = this.includeMarketingFlagsDetails,
                    vendor = this.vendor,
                    enableDynamicFacets = this.enableDynamicFacets,
                    constructorIoParams = this.constructorIoParams,
                    enableDynamicPhoto = this.enableDynamicPhoto,
                    previewTypePreferenceImpl = this.previewTypePreferenceImpl,
                    futureDate = this.futureDate
                )
            }
        }
}
