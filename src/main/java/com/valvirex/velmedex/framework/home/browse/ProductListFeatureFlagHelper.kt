/*
 * Declares the feature and experiment queries a product list or search screen needs, covering
 * sold-out categories, exposed search placement, swatch sorting, rating facets and star ratings,
 * grid toggles, and A/B experiment details.
 */
package com.valvirex.velmedex.framework.home.browse

interface ProductListFeatureFlagHelper {
    fun isSoldOutCategoryIdEnabled(): Boolean
    /**
     * Returns a non-null Set, unlike the nullable detail-page lookups, so an empty set stands for
     * no configured categories.
     */
    fun getBrandSoldOutCategoryId(brandPrefix: String): Set<String>?
    fun isAutoSuggestionDepartmentEnabled(): Boolean
    fun isDynamicPhotographyEnabled(): Boolean
    fun isCategoryProductSearchEnabled(): Boolean
    fun isModelToggleEnabled(): Boolean
    /**
     * isKeywordSearch defaults to false, so callers that omit it get the non-keyword value, and
     * the same default applies to getQueryValueSortSwatchesBy.
     */
    fun getQueryValueEnableSwatchSort(brandPrefix: String, isKeywordSearch: Boolean = false): String?
    fun getQueryValueSortSwatchesBy(brandPrefix: String, isKeywordSearch: Boolean = false): String?
    fun isExposedSearchOnPLPScreenEnabled(): Boolean
    fun isExposedSearchOnCategoryScreenEnabled(): Boolean
    fun isExposedSearchOnDepartmentScreenEnabled(): Boolean
    fun getPercentageOffVariationKey(): String?
    fun isABTestingDeptFilterEnable(): Boolean
    fun getABTestingDeptFilterExpDetails(): String
    fun getABTestingPlpGridSwitcherExpDetails(): String
    fun isTrendingSearchesEnabled(): Boolean
    fun isSortByRatingEnabled(): Boolean
    fun isCategoryFacetRatingEnabled(): Boolean
    fun isSearchFacetRatingEnabled(): Boolean
    fun showStarRatingsOnSearch(): Boolean
    fun showStarRatingsOnCategorySearch(): Boolean
    fun getABTestingReviewStarRatingExp(): String
    fun isABTestingReviewStarRatingEnable(): Boolean
    fun isDropshipProductsEnabled(): Boolean
    fun isGridToggleEnabledInSearchForBR(): Boolean
    fun isGridToggleEnabledInCategoryForBR(): Boolean
    fun isAmsBannerEnabled(): Boolean
}
