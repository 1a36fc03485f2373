/*
 * Builds the query-parameter string lists for three search requests: auto-suggest, filters and
 * product list. Brand, locale and market entries are built once at construction and reused by each
 * builder. Optional inputs that are null or empty add no entry, with one exception: the
 * category-or-keyword param. Caller filter strings are merged by key before being appended. When
 * ConstructorIoParams is given, its identifiers are appended to all three lists.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions
import app.core3.QueryUtils

private const val DEPARTMENT = "department"
private const val PRICE = "price"
private const val EQUALS = "="

class BloomreachParams(
    brand: String,
    private val keyword: String?,
    private val categoryId: String?,
    private val sortByDir: String?,
    private val sortByField: String?,
    private val filterQueryParams: List<String>,
    private val isPickupActiveWithStore: Boolean,
    private val onPickupInfoRetrieved: String,
    private val redirectEnabled: Boolean,
    private val ccsToBoost: String? = null,
    private val enableSwatchSort: String? = null,
    private val sortSwatchesBy: String? = null,
    private val constructorIoParams: ConstructorIoParams? = null,
    private val includeMarketingFlagsDetails: Boolean = false
) : SearchAPIParams {

    /**
     * Built once from the brand constructor argument, which is not kept as a property.
     */
    private val buildBrandParam = QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_BRAND, brand)
    /**
     * Locale is fixed to EN_US and market to "us", whatever the other inputs are.
     */
    private val buildLocaleQueryParam =
        QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_LOCALE, LocaleOptions.EN_US.value)
    private val buildMarketQueryParam = QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_MARKET, "us")
    /**
     * The page size of 20 is sent only with the filters request, not with the product list.
     */
    private val buildPageSizeParam = QueryUtils.keyValue(
        SearchParamsKeys.Bloomreach.KEY_PAGE_SIZE,
        SearchParamsKeys.Bloomreach.PAGE_SIZE_LIMIT_FILTERS
    )

    /**
     * Auto-suggest sends only brand, market and the query text, plus constructor params; it
     * ignores keyword, category, filters, sorting and locale.
     */
    override fun createGetAutoSuggestParams(query: String): MutableList<String> {
        val autoSuggestionParams =
            mutableListOf(
                buildBrandParam,
                buildMarketQueryParam,
                QueryUtils.keyValue(SearchParamsKeys.Bloomreach.Q, query)
            )
        constructorIoParams?.let {
            autoSuggestionParams.addAll(buildConstructorIoParams(it))
        }
        return autoSuggestionParams
    }

    override fun createGetFiltersParams(): MutableList<String> {
        val createGetFiltersParams = mutableListOf(
            buildCategoryOrKeywordQueryParam(),
            buildLocaleQueryParam,
            buildMarketQueryParam,
            buildBrandParam,
            buildPageSizeParam
        )
        // Entry order is base params, then merged filters, then sort direction, sort field and
        // constructor params.
        createGetFiltersParams.addAll(buildFilterParams(filterQueryParams))
        // The sort builders return BLANK for null or empty input, so these checks skip them; each
        // builder runs twice per check.
        if (buildSortByDirParam().isNotEmpty()) createGetFiltersParams.add(buildSortByDirParam())
        if (buildSortByFieldParam().isNotEmpty()) createGetFiltersParams.add(buildSortByFieldParam())
        constructorIoParams?.let {
            createGetFiltersParams.addAll(buildConstructorIoParams(it))
        }
        return createGetFiltersParams
    }

    /**
     * Same base, filter and sort params as the filters request, minus page size, plus boost,
     * swatch, store, redirect and marketing-flag entries.
     */
    override fun createGetProductListParams(): MutableList<String> {
        val getProductListParams = mutableListOf(
            buildCategoryOrKeywordQueryParam(),
            buildLocaleQueryParam,
            buildMarketQueryParam,
            buildBrandParam
        )
        getProductListParams.addAll(buildFilterParams(filterQueryParams))
        if (buildSortByDirParam().isNotEmpty()) getProductListParams.add(buildSortByDirParam())
        if (buildSortByFieldParam().isNotEmpty()) getProductListParams.add(buildSortByFieldParam())
        val ccsToBoostParam = buildCcsToBoostParam()
        if (ccsToBoostParam.isNotEmpty()) getProductListParams.add(ccsToBoostParam)

        val enableSwatchSortParam = buildEnableSwatchSortParam()
        if (enableSwatchSortParam.isNotEmpty()) getProductListParams.add(enableSwatchSortParam)

        val sortSwatchesByParam = buildSortSwatchesByParam()
        if (sortSwatchesByParam.isNotEmpty()) getProductListParams.add(sortSwatchesByParam)

        constructorIoParams?.let {
            getProductListParams.addAll(buildConstructorIoParams(it))
        }
        // The store id is sent only while pickup is active, and its value comes from
        // onPickupInfoRetrieved.
        if (isPickupActiveWithStore) {
            getProductListParams.add(
                QueryUtils.keyValue(
                    SearchParamsKeys.Bloomreach.PARAM_KEY_STORE_ID,
                    onPickupInfoRetrieved
                )
            )
        }
        // A false redirectEnabled is conveyed by leaving the param out, not by sending false.
        if (redirectEnabled) {
            getProductListParams.add(
                QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_REDIRECT_ENABLED, redirectEnabled)
            )
        }

        // Sent only when true, like redirectEnabled.
        if (includeMarketingFlagsDetails)
            getProductListParams.add(
                QueryUtils.keyValue(
                    SearchParamsKeys.Bloomreach.PARAM_INCLUDE_MARKETING_FLAGS_DETAILS,
                    includeMarketingFlagsDetails
                )
            )

        return getProductListParams
    }

    /**
     * categoryId wins when both it and keyword are set. With neither set, BLANK is returned and is
     * still placed first in the list, because the callers do not check it for emptiness.
     */
    private fun buildCategoryOrKeywordQueryParam() = when {
        categoryId != null ->
            QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_CID, categoryId)
        keyword != null ->
            QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_KEYWORD, keyword)
        else -> SearchParamsKeys.Bloomreach.BLANK
    }

    private fun buildSortByDirParam(): String {
        return if (sortByDir.isNullOrEmpty()) {
            SearchParamsKeys.Bloomreach.BLANK
        } else {
            QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_SORT_BY_DIR, sortByDir)
        }
    }

    private fun buildSortByFieldParam(): String {
        return if (sortByField.isNullOrEmpty()) {
            SearchParamsKeys.Bloomreach.BLANK
        } else {
            QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_SORT_BY_FIElD, sortByField)
        }
    }

    // Merges values of repeated filter keys into one comma-separated param, except department and price
    private fun buildFilterParams(filterQueryParams: List<String>): Collection<String> {
        val filterMap: MutableMap<String, StringBuilder> = mutableMapOf()

        // Example: ["color=red", "color=blue", "price=0-50", "price=50-100"] yields
        // "color=red,blue" and "price=50-100". A repeated price or department key replaces its
        // earlier value in the same map slot, and output keeps first-insertion order.
        filterQueryParams.forEach {
            // A string without "=" becomes both key and value, because substringBefore and
            // substringAfter return the whole string when the delimiter is missing; "sale" becomes
            // "sale=sale".
            val key = it.substringBefore(EQUALS)

            if (filterMap.containsKey(key) && (key != DEPARTMENT && key != PRICE)) {
                filterMap[key]
                    ?.append(",")
                    ?.append(it.substringAfter(EQUALS))
            } else {
                filterMap[key] = StringBuilder(key + EQUALS + it.substringAfter(EQUALS))
            }
        }
        return filterMap.values.map { it.toString() }
    }

    /**
     * Client id, session id and uid are each added only when non-empty, while searchVendor is
     * always added, so the result is never empty despite the variable's name.
     */
    private fun buildConstructorIoParams(params: ConstructorIoParams): MutableList<String> {
        val empty = mutableListOf<String>()
        if (params.clientId.isNotEmpty())
            empty.add(
                QueryUtils.keyValue(
                    SearchParamsKeys.Bloomreach.PARAM_CONSTRUCTOR_CLIENT_ID,
                    params.clientId
                )
            )

        if (params.sessionId.isNotEmpty())
            empty.add(
                QueryUtils.keyValue(
                    SearchParamsKeys.Bloomreach.PARAM_CONSTRUCTOR_SESSION_ID,
                    params.sessionId
                )
            )

        if (params.uid.isNotEmpty())
            empty.add(QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_CONSTRUCTOR_UID, params.uid))

        empty.add(
            QueryUtils.keyValue(
                SearchParamsKeys.Bloomreach.PARAM_CONSTRUCTOR_SEARCH_VENDOR,
                params.searchVendor
            )
        )

        return empty
    }

    /**
     * A null or empty ccsToBoost gives BLANK, which createGetProductListParams then skips; the two
     * swatch builders below follow the same rule.
     */
    private fun buildCcsToBoostParam(): String {
        return ccsToBoost?.run {
            return@run if (isNotEmpty())
                QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_CCS_TO_BOOST, ccsToBoost)
            else
                SearchParamsKeys.Bloomreach.BLANK
        } ?: SearchParamsKeys.Bloomreach.BLANK
    }

    /**
     * Null or empty enableSwatchSort gives BLANK.
     */
    private fun buildEnableSwatchSortParam(): String {
        return enableSwatchSort?.run {
            return@run if (isNotEmpty())
                QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_ENABLE_SWATCH_SORT, enableSwatchSort)
            else
                SearchParamsKeys.Bloomreach.BLANK
        } ?: SearchParamsKeys.Bloomreach.BLANK
    }

    /**
     * Null or empty sortSwatchesBy gives BLANK.
     */
    private fun buildSortSwatchesByParam(): String {
        return sortSwatchesBy?.run {
            return@run if (isNotEmpty())
                QueryUtils.keyValue(SearchParamsKeys.Bloomreach.PARAM_SORT_SWATCHES_BY, sortSwatchesBy)
            else
                SearchParamsKeys.Bloomreach.BLANK
        } ?: SearchParamsKeys.Bloomreach.BLANK
    }
}
