/*
 * Declares the flag, experiment, variation and variable-name strings that the feature-flag helpers
 * pass to FeatureFlagHelper. Each value must match the remote configuration exactly, including
 * case, or a different entry is read.
 */
package com.valvirex.velmedex.framework.home.browse

internal const val ENABLE_CATEGORY_BR_REDESIGN_GRID_VIEW = "enableCategoryBRRedesignGridView"
internal const val ENABLE_SEARCH_BR_REDESIGN_GRID_VIEW = "enableSearchBRRedesignGridView"
/**
 * These are not flag names but keys inside the brand query string parsed by the list helper, e.g.
 * enableSwatchSort=true.
 */
internal const val QUERY_PARAM_ENABLE_SWATCH_SORT = "enableSwatchSort"
internal const val QUERY_PARAM_SORT_SWATCHES_BY = "sortSwatchesBy"
internal const val ENABLE_SOLD_OUT_CATEGORY_ID = "enableSoldOutExperience"
/**
 * Joined as "<brandPrefix>_category_id" to name the sold-out variable that holds comma-separated
 * ids.
 */
internal const val QUERY_PARAM_CID_SUFFIX = "category_id"
internal const val ENABLE_MODEL_TOGGLE_ON_PDP = "enableModelToggleOnPdp"
internal const val IS_AUTO_SUGGESTION_DEPARTMENT = "isAutoSuggestionDepartment"
internal const val IS_TRENDING_SEARCHES_ENABLED = "enableTrendingSearches"
/**
 * Feature ids whose string variables carry the per-brand swatch query; ADD_API_QUERY_PARAM_SUFFIX
 * forms the variable name.
 */
internal const val ADD_API_QUERY_PARAM_KEYWORD_SEARCH = "addApiQueryParamKeywordSearch"
internal const val ADD_API_QUERY_PARAM_CATEGORY_SEARCH = "addApiQueryParamCategorySearch"
internal const val ADD_API_QUERY_PARAM_SUFFIX = "_query_param"
internal const val PERCENTAGE_OFF_PRICE_EXPERIMENT = "percentage_off_price_experiment"
internal const val SHOW_STAR_RATINGS_ON_SEARCH = "showStarRatingsOnSearch"
internal const val SHOW_STAR_RATINGS_ON_CATEGORY_SEARCH = "showStarRatingsOnCategorySearch"

/*
Exposed search calling from  Different Screen
 */
private const val EXPOSED_SEARCH_ON_HOME_SCREEN = "enableExposedSearchHomeScreen"
internal const val EXPOSED_SEARCH_ON_DEPARTMENT_SCREEN = "enableExposedSearchDepartment"
internal const val EXPOSED_SEARCH_ON_CATEGORY_SCREEN = "enableExposedSearchCategory"
internal const val EXPOSED_SEARCH_ON_PLP_SCREEN = "enableExposedSearchPLP"
internal const val ENABLE_SEARCH_FACET_RATING = "enableSearchFacetRating"
internal const val ENABLE_CATEGORY_FACET_RATING = "enableCategoryFacetRating"
internal const val ENABLE_SORT_BY_RATING = "enableSortByRating"
internal const val ENABLE_DROPSHIP_PRODUCTS = "enabledropshipproducts"
internal const val ENABLE_PLP_CAPI_MIGRATION = "enablePLPCapiMigration"
internal const val ENABLE_DYNAMIC_PHOTOGRAPHY = "enable_dynamic_photography"

/**
 * Experiment keys; the two values after them are the variation keys that switch the department
 * filter and the review stars on.
 */
internal const val AB_TESTING_DEPART_FILTER_EXP = "department_filter_on_search"
internal const val AB_TESTING_REVIEW_STAR_RATING_EXP = "review_ratings_on_category_page"
internal const val AB_TESTING_PLP_GRID_SWITCHER_EXP = "grid_switcher_plp_test"
internal const val AB_TESTING_DEPART_FILTER_VAR_SHOW = "show_filters"
internal const val AB_TESTING_REVIEW_STAR_RATING_SHOW = "show_review_stars"
private const val AB_TESTING_PLP_GRID_EXISTING_DESIGN = "existing_design"
/**
 * Unlike the others this one is public, so it is visible outside the module.
 */
const val IS_VI_BANNER_ENABLED = "enable_vi_banner"
