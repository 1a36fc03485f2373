package com.valvirex.velmedex.framework.home.browse.search.factory.params

/**
 * Sealed, so the when in getApi must cover every subtype without an else; a new subtype will not
 * compile until it gets a branch there.
 */
sealed class SearchParamsFactory {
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
        val categorySoldOut: String? = null
    ) : SearchParamsFactory()

    /**
     * includeMarketingFlagsDetails has no default but follows defaulted fields, so callers that
     * skip the optional fields must pass it by name.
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
        val soldeLioParams: SoldeLioParams? = null,
        val includeMarketingFlagsDetails: Boolean
    ) : SearchParamsFactory()

    fun getApi(): SearchAPIParams =
        when (this) {
            is XAPI -> {
                // Arguments are positional, so their order must match the XApiParams constructor;
                // several share String? or Boolean types, so a swapped pair still compiles.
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
                // Same positional rule: keep this order in step with the BloomreachParams
                // constructor.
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
                    this.soldeLioParams,
                    this.includeMarketingFlagsDetails
                )
            }
        }
}
