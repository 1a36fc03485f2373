/*
 * Answers product-list, search and product-page questions by reading flags, variables and
 * experiment variations from a FeatureFlagHelper that it holds only through a weak reference. Each
 * method fetches the helper again on every call, so once it is gone, booleans become false,
 * optional values null and analytics strings empty. Swatch-sort settings come from a
 * brand-specific string variable that is parsed as a URL query into a map. Sold-out category ids
 * come from a comma-separated variable. Both variables are read only after their flag is checked.
 */
package com.valvirex.velmedex.framework.home.browse

import android.net.Uri
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics
import java.lang.ref.WeakReference

class ProductListFeatureFlagHelperImpl(featureFlagHelper: FeatureFlagHelper) :
    ProductListFeatureFlagHelper {

    companion object {
        /**
         * Parses a query string into a name-to-value map, e.g.
         * "enableSwatchSort=true&sortSwatchesBy=color" gives {enableSwatchSort=true,
         * sortSwatchesBy=color}. Names come from a set, so a repeated name yields one entry, and
         * names whose value lookup returns null are left out.
         */
        private fun String.toQueriesMap(): Map<String, String> {
            val headQueryUri = this.asUriQuery()
            val queryKeys = headQueryUri.queryParameterNames

            return mutableMapOf<String, String>().apply {
                queryKeys.forEach { qKey ->
                    headQueryUri.getQueryParameter(qKey)?.let { qVal ->
                        put(qKey, qVal)
                    }
                }
            }
        }

        /**
         * Sets the text as the already-encoded query of an otherwise empty Uri so that the Uri
         * query accessors can split it.
         */
        private fun String.asUriQuery() = Uri.Builder().encodedQuery(this).build()

        /**
         * Builds the per-brand variable name, e.g. prefix "abc" gives "abc_query_param".
         */
        private fun String.asBrandQueryParam() = "${this}$ADD_API_QUERY_PARAM_SUFFIX"
    }

    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    /**
     * Like the other plain flag checks below, this returns false when the helper has been
     * released, so the feature defaults to off.
     */
    override fun isGridToggleEnabledInCategoryForBR(): Boolean {
        return featureFlagHelperRef.get()?.let {
            it.isFeatureEnabled(ENABLE_CATEGORY_BR_REDESIGN_GRID_VIEW)
        } ?: false
    }

    override fun isGridToggleEnabledInSearchForBR(): Boolean {
        return featureFlagHelperRef.get()?.let {
            it.isFeatureEnabled(ENABLE_SEARCH_BR_REDESIGN_GRID_VIEW)
        } ?: false
    }

    /**
     * Null either when the helper is gone or when it reports no variation for the experiment.
     */
    override fun getPercentageOffVariationKey(): String? {
        return featureFlagHelperRef.get()?.let {
            it.getVariationKey(PERCENTAGE_OFF_PRICE_EXPERIMENT)
        }
    }

    /**
     * The keyword-or-category choice decides which feature's variables are read. The result is the
     * enableSwatchSort entry of that brand's query map, or null when the flag is off, the variable
     * is missing or the query lacks the name.
     */
    override fun getQueryValueEnableSwatchSort(brandPrefix: String, isKeywordSearch: Boolean): String? {
        return getColorSwatchSortQueriesByBrand(
            brandPrefix = brandPrefix,
            featureFlagId = if (isKeywordSearch) ADD_API_QUERY_PARAM_KEYWORD_SEARCH else ADD_API_QUERY_PARAM_CATEGORY_SEARCH
        )[QUERY_PARAM_ENABLE_SWATCH_SORT]
    }

    /**
     * Same lookup as the swatch-sort switch, but this returns the sortSwatchesBy entry, so both
     * values come from one parsed variable.
     */
    override fun getQueryValueSortSwatchesBy(brandPrefix: String, isKeywordSearch: Boolean): String? {
        return getColorSwatchSortQueriesByBrand(
            brandPrefix = brandPrefix,
            featureFlagId = if (isKeywordSearch) ADD_API_QUERY_PARAM_KEYWORD_SEARCH else ADD_API_QUERY_PARAM_CATEGORY_SEARCH
        )[QUERY_PARAM_SORT_SWATCHES_BY]
    }

    private fun isColorSwatchSortEnabledByFeatureFlagId(featureFlagId: String): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(featureFlagId) ?: false
    }

    private fun getColorSwatchSortQueriesByBrand(
        brandPrefix: String,
        featureFlagId: String
    ): Map<String, String> {
        // The flag is checked before the variable is read. The outer elvis turns a released helper
        // or a missing variable into an empty map, so callers indexing it get null rather than an
        // exception.
        return (
            if (isColorSwatchSortEnabledByFeatureFlagId(featureFlagId = featureFlagId)) {
                featureFlagHelperRef.get()?.let {
                    val param = it.getFeatureVariableString(
                        featureKey = featureFlagId,
                        variableKey = brandPrefix.asBrandQueryParam()
                    )?.toQueriesMap()

                    param
                }
            } else {
                mapOf()
            }
        ) ?: mapOf()
    }

    /**
     * Uses isFeatureEnabledForCurrentAttributes rather than isFeatureEnabled, as do the
     * sort-by-rating, dropship, category-search and photography checks.
     */
    override fun isSoldOutCategoryIdEnabled(): Boolean {
        return featureFlagHelperRef.get()?.let { featureFlagHelper ->
            featureFlagHelper.isFeatureEnabledForCurrentAttributes(ENABLE_SOLD_OUT_CATEGORY_ID)
        } ?: false
    }

    /**
     * Null when the flag is off. An empty set when the variable "abc_category_id" (for prefix
     * "abc") is missing or empty. Otherwise the split ids, e.g. "12,34,12" gives {"12","34"}.
     * Entries are not trimmed, so "12, 34" keeps a leading space on the second id.
     */
    override fun getBrandSoldOutCategoryId(brandPrefix: String): Set<String>? {
        return if (isSoldOutCategoryIdEnabled()) {
            val categoryIdStr = featureFlagHelperRef.get()?.let { safeHelper ->
                val key = "${brandPrefix}_$QUERY_PARAM_CID_SUFFIX"
                safeHelper.getFeatureVariableString(ENABLE_SOLD_OUT_CATEGORY_ID, key)
            }.orEmpty()

            if (categoryIdStr.isEmpty()) emptySet() else categoryIdStr.split(",").toSet()
        } else {
            null
        }
    }

    override fun isModelToggleEnabled(): Boolean {
        return featureFlagHelperRef.get()?.let { featureFlagHelper ->
            featureFlagHelper.isFeatureEnabled(ENABLE_MODEL_TOGGLE_ON_PDP)
        } ?: false
    }

    override fun isABTestingDeptFilterEnable(): Boolean {
        // Only an active variation equal to the show value enables the filter; a missing helper or
        // any other variation reads as false.
        val expKey = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKey(AB_TESTING_DEPART_FILTER_EXP)
        return expKey != null && expKey == AB_TESTING_DEPART_FILTER_VAR_SHOW
    }

    override fun isABTestingReviewStarRatingEnable(): Boolean {
        val expKey = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKey(AB_TESTING_REVIEW_STAR_RATING_EXP)
        return expKey != null && expKey == AB_TESTING_REVIEW_STAR_RATING_SHOW
    }

    /**
     * Returns an empty string when no variation is active; otherwise it pairs the experiment id,
     * empty if unavailable, with the variation id through formatIdsForAnalytics.
     */
    override fun getABTestingDeptFilterExpDetails(): String {
        val optimizelyVariation = featureFlagHelperRef.get()?.getExperimentVariation(AB_TESTING_DEPART_FILTER_EXP)
        if (optimizelyVariation != null) {
            val expId = featureFlagHelperRef.get()?.getABTestingExperimentID(AB_TESTING_DEPART_FILTER_EXP)
            return formatIdsForAnalytics(expId.orEmpty(), optimizelyVariation.id)
        }
        return ""
    }

    override fun getABTestingReviewStarRatingExp(): String {
        val optimizelyVariation = featureFlagHelperRef.get()?.getExperimentVariation(AB_TESTING_REVIEW_STAR_RATING_EXP)
        if (optimizelyVariation != null) {
            val expId = featureFlagHelperRef.get()?.getABTestingExperimentID(AB_TESTING_REVIEW_STAR_RATING_EXP)
            return formatIdsForAnalytics(expId.orEmpty(), optimizelyVariation.id)
        }
        return ""
    }

    override fun getABTestingPlpGridSwitcherExpDetails(): String {
        val optimizelyVariation = featureFlagHelperRef.get()?.getExperimentVariation(AB_TESTING_PLP_GRID_SWITCHER_EXP)
        if (optimizelyVariation != null) {
            val expId = featureFlagHelperRef.get()?.getABTestingExperimentID(AB_TESTING_PLP_GRID_SWITCHER_EXP)
            return formatIdsForAnalytics(expId.orEmpty(), optimizelyVariation.id)
        }
        return ""
    }

    /*
    Auto Suggestions for Department
     */
    override fun isAutoSuggestionDepartmentEnabled(): Boolean {
        return featureFlagHelperRef.get()?.let {
            it.isFeatureEnabled(IS_AUTO_SUGGESTION_DEPARTMENT)
        } ?: false
    }

    /*
    Trending Searches
     */
    override fun isTrendingSearchesEnabled(): Boolean {
        return featureFlagHelperRef.get()?.let {
            it.isFeatureEnabled(IS_TRENDING_SEARCHES_ENABLED)
        } ?: false
    }

    override fun showStarRatingsOnSearch(): Boolean {
        return featureFlagHelperRef.get()?.let {
            it.isFeatureEnabled(SHOW_STAR_RATINGS_ON_SEARCH)
        } ?: false
    }

    override fun showStarRatingsOnCategorySearch(): Boolean {
        return featureFlagHelperRef.get()?.let {
            it.isFeatureEnabled(SHOW_STAR_RATINGS_ON_CATEGORY_SEARCH)
        } ?: false
    }

    /*
      Exposed search calling from different Screen
     */
    override fun isExposedSearchOnDepartmentScreenEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(EXPOSED_SEARCH_ON_DEPARTMENT_SCREEN) ?: false
    }
    override fun isExposedSearchOnCategoryScreenEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(EXPOSED_SEARCH_ON_CATEGORY_SCREEN) ?: false
    }

    override fun isExposedSearchOnPLPScreenEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(EXPOSED_SEARCH_ON_PLP_SCREEN) ?: false
    }

    /*
    Search facet Rating
     */
    override fun isSearchFacetRatingEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(ENABLE_SEARCH_FACET_RATING) ?: false
    }

    override fun isCategoryFacetRatingEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(ENABLE_CATEGORY_FACET_RATING) ?: false
    }

    override fun isSortByRatingEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(ENABLE_SORT_BY_RATING) ?: false
    }

    /*
    AMS Banner
     */
    override fun isAmsBannerEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(IS_VI_BANNER_ENABLED) ?: false
    }

    override fun isDropshipProductsEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(ENABLE_DROPSHIP_PRODUCTS) ?: false
    }

    override fun isCategoryProductSearchEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(ENABLE_PLP_CAPI_MIGRATION) ?: false
    }

    override fun isDynamicPhotographyEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            ENABLE_DYNAMIC_PHOTOGRAPHY
        ) ?: false
    }
}
