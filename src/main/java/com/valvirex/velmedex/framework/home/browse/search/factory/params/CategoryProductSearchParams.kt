/*
 * Builds the query-parameter strings for category or keyword product searches. The product-list
 * and filters requests each assemble their own ordered list from the constructor values, and the
 * autosuggest request gets none. Every entry comes from convertToParam. Optional values add
 * nothing when they are absent, and the caller's filter strings are copied in as they are. The two
 * preference objects are read only by the preview helpers, so those helpers reflect whatever the
 * preferences hold at the time of the call. Lists are rebuilt on every call, and nothing is cached
 * between calls.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewTypePreferenceImpl
import com.valvirex.velmedex.framework.utils.ParamsUtil.Companion.convertToParam
import com.valvirex.common.utils.extensions.getFormattedDate

/**
 * Input pattern for the preview date held in futureDate: the date and the time to the minute,
 * separated by a space, with no seconds or zone.
 */
private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
/**
 * Output pattern for the previewDate value; the quoted T and Z are literal characters, so they
 * always appear as text in the result.
 */
private const val REQUIRED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/**
 * Holds one search request's settings. Optional String values left null drop their parameter, and
 * some are also dropped when empty. Boolean flags either decide whether a parameter is sent or
 * supply its value, depending on the flag and the request.
 */
class CategoryProductSearchParams(
    private val brand: String,
    private val keyword: String?,
    private val categoryId: String?,
    private val hasUserRemovedTag: Boolean,
    private val filterQueryParams: List<String>,
    private val isPickupActiveWithStore: Boolean,
    private val onPickupInfoRetrieved: String,
    private val showSortByRating: Boolean,
    private val ccsToBoost: String? = null,
    private val enableSwatchSort: String? = null,
    private val sortSwatchesBy: String? = null,
    private val categorySoldOut: String? = null,
    private val isDropshipEnabled: Boolean,
    private val sortByDir: String?,
    private val sortByField : String?,
    private val includeMarketingFlagsDetails: Boolean,
    private val vendor: String,
    private val enableDynamicFacets: Boolean,
    private val constructorIoParams: ConstructorIoParams? = null,
    private val enableDynamicPhoto: Boolean = false,
    private val previewTypePreferenceImpl: PreviewTypePreferenceImpl,
    private val futureDate: AmsDateStringPreferenceImpl
) : SearchAPIParams {

    /**
     * The category id wins over the keyword when both are set, so at most one of cid or keyword is
     * produced. An empty categoryId still counts as set, because only null is checked. With both
     * null the result is an empty string, which both request builders put into their lists as it
     * is.
     */
    private fun buildCategoryOrKeywordQueryParam(): String {
        return categoryId?.let {
            convertToParam(
                key = "cid",
                value = it
            )
        } ?: keyword?.let {
            convertToParam(
                key = "keyword",
                value = it
            )
        } ?: ""
    }

    private fun buildRemoveCustomFiltersQueryParam(): String {
        return convertToParam(
            key = "removeCustomFilters",
            value = hasUserRemovedTag
        )
    }

    private fun buildBrandQueryParam(): String {
        return convertToParam(
            key = "brand",
            value = brand
        )
    }

    /**
     * Market and locale are fixed to US and the EN_US option, whatever the brand or other
     * constructor values are.
     */
    private fun buildMarketQueryParam(): String {
        return convertToParam(
            key = "market",
            value = "US"
        )
    }

    private fun buildLocaleQueryParam(): String {
        return convertToParam(
            key = "locale",
            value = LocaleOptions.EN_US.value
        )
    }

    /**
     * Null and empty both yield an empty string, which the list builder treats as absent and
     * skips.
     */
    private fun buildCcsToBoostParam(): String {
        return if (ccsToBoost.isNullOrEmpty()) {
            ""
        } else {
            convertToParam(
                key = "ccsToBoost",
                value = ccsToBoost
            )
        }
    }

    /**
     * Page size is fixed at 20 and is sent only with the filters request.
     */
    private fun productLimitParam(): String {
        return convertToParam(
            key = "pageSize",
            value = 20
        )
    }

    private fun sortByRatingParam(): String {
        return convertToParam(
            key = "sortByRating",
            value = showSortByRating
        )
    }

    private fun dropshipParam(): String {
        return convertToParam(
            key = "dropship",
            value = isDropshipEnabled
        )
    }

    /**
     * Returns null when no preview date is stored. Otherwise the stored text is reformatted from
     * DATE_TIME_FORMAT to REQUIRED_FORMAT before it becomes the previewDate parameter.
     */
    private fun previewDateParam(): String? {
        return futureDate.getDate()?.let {
            val formattedDate = getFormattedDate(
                date = it,
                currentFormat = DATE_TIME_FORMAT,
                requiredFormat = REQUIRED_FORMAT
            )
            convertToParam(
                key = "previewDate",
                value = formattedDate
            )
        }
    }

    private fun previewTypeParam(): String? {
        // The preview type is lowercased before it is sent under the mode key; a null preference
        // yields null rather than an empty string.
        return previewTypePreferenceImpl.getPreviewType()?.let { previewType ->
            val type = previewType.lowercase()
            convertToParam(
                key = "mode",
                value = type
            )
        }
    }

    private fun includeMarketingFlagsDetailsParam(): String {
        return convertToParam(
            key = "includeMarketingFlagsDetails",
            value = includeMarketingFlagsDetails
        )
    }

    private fun vendorParam(): String {
        return convertToParam(
            key = "vendor",
            value = vendor
        )
    }

    private fun dynamicFacetsParam(): String {
        return convertToParam(
            key = "enableDynamicFacets",
            value = enableDynamicFacets
        )
    }

    /**
     * As with ccsToBoost, a null or empty direction gives an empty string that the builders skip;
     * buildSortByFieldParam follows the same rule.
     */
    private fun buildSortByDirParam(): String {
        return if (sortByDir.isNullOrEmpty()) {
            ""
        } else {
            convertToParam(
                key = "sortByDir",
                value = sortByDir
            )
        }
    }

    private fun buildSortByFieldParam(): String {
        return if (sortByField.isNullOrEmpty()) {
            ""
        } else {
            convertToParam(
                key = "sortByField",
                value = sortByField
            )
        }
    }

    /**
     * Unlike the sort-direction helpers, this checks only for null, so an empty string still
     * produces an enableSwatchSort entry; sortSwatchesByParam behaves the same way.
     */
    private fun enableSwatchSortParam(): String {
        return enableSwatchSort?.let {
            convertToParam(
                key = "enableSwatchSort",
                value = it
            )
        } ?: ""
    }

    private fun sortSwatchesByParam(): String {
        return sortSwatchesBy?.let {
            convertToParam(
                key = "sortSwatchesBy",
                value = it
            )
        } ?: ""
    }

    /**
     * Gives category-or-keyword first, then removeCustomFilters. Only the filters request uses
     * this pair, placing it after the caller's filter strings.
     */
    private fun getDefaultParams(): List<String> {
       return listOf(
           buildCategoryOrKeywordQueryParam(),
           buildRemoveCustomFiltersQueryParam()
       )
    }

    /**
     * The categorySoldOut value is sent under the ignoreInventory key, and nothing is sent when it
     * is null or empty.
     */
    private fun buildCategorySoldOutParam(): String {
        return categorySoldOut?.takeIf { it.isNotEmpty() && it.length > 0 }?.let {
            convertToParam(
                key = "ignoreInventory",
                value = it
            )
        } ?: ""
    }

    private fun buildDynamicPhotoParam(): String {
        return convertToParam(
            key = "enableDynamicPhoto",
            value = enableDynamicPhoto
        )
    }

    /**
     * The five base entries come first, then the caller's filters, then the optional entries in a
     * fixed order. sortByRating and dropship are added only when true, so they never appear with
     * false. includeMarketingFlagsDetails and enableDynamicFacets are always sent with their
     * current value.
     */
    override fun createGetProductListParams(): List<String> {
        val queryParams = mutableListOf(
            buildCategoryOrKeywordQueryParam(),
            buildRemoveCustomFiltersQueryParam(),
            buildBrandQueryParam(),
            buildMarketQueryParam(),
            buildLocaleQueryParam()
        )
        queryParams.addAll(filterQueryParams)
        if (showSortByRating) {
            queryParams.add(sortByRatingParam())
        }
        val sortByParamIfAvailable = buildSortByDirParam()
        if (sortByParamIfAvailable.isNotEmpty()) {
            queryParams.add(sortByParamIfAvailable)
        }
        val sortByFieldParamIfAvailable = buildSortByFieldParam()
        if (sortByFieldParamIfAvailable.isNotEmpty()) {
            queryParams.add(sortByFieldParamIfAvailable)
        }

        val ccsToBoostParamIfAvailable = buildCcsToBoostParam()
        if (ccsToBoostParamIfAvailable.isNotEmpty()) {
            queryParams.add(ccsToBoostParamIfAvailable)
        }

        val enableSwatchSortParamIfAvailable = enableSwatchSortParam()
        if (enableSwatchSortParamIfAvailable.isNotEmpty()) {
            queryParams.add(enableSwatchSortParamIfAvailable)
        }
        val sortSwatchesByParamIfAvailable = sortSwatchesByParam()
        if (sortSwatchesByParamIfAvailable.isNotEmpty()) {
            queryParams.add(sortSwatchesByParamIfAvailable)
        }
        val categorySoldOutParamIfAvailable = buildCategorySoldOutParam()
        if (categorySoldOutParamIfAvailable.isNotEmpty()) {
            queryParams.add(categorySoldOutParamIfAvailable)
        }
        if (isDropshipEnabled) {
            queryParams.add(dropshipParam())
        }

        queryParams.add(includeMarketingFlagsDetailsParam())
        // A vendor equal to fromAMS is left out of the list request only; the filters request
        // always sends vendor.
        if (vendor != "fromAMS") {
            queryParams.add(vendorParam())
        }
        queryParams.add(dynamicFacetsParam())

        if (enableDynamicPhoto) {
            queryParams.add(buildDynamicPhotoParam())
        }
        // Constructor entries are added only when constructorIoParams was given, and each
        // non-empty id adds one entry.
        constructorIoParams?.let {
            queryParams.addAll(buildConstructorIoParams(it))
        }
        // storeId is sent only while pickup is active with a store, and its value is the
        // onPickupInfoRetrieved string.
        if (isPickupActiveWithStore) {
            queryParams.add(
                convertToParam(
                    key = "storeId",
                    value = onPickupInfoRetrieved
                )
            )
        }

        return queryParams
    }

    /**
     * Unlike the list request, the caller's filters lead here, followed by the default pair and
     * pageSize 20. sortByRating, ccsToBoost and enableDynamicPhoto are never added, and vendor is
     * sent whatever its value.
     */
    override fun createGetFiltersParams(): List<String> {
        val queryParams = ((filterQueryParams + getDefaultParams() + productLimitParam()).toMutableList())
        queryParams.add(buildBrandQueryParam())
        queryParams.add(buildMarketQueryParam())
        queryParams.add(buildLocaleQueryParam())
        val sortByParamIfAvailable = buildSortByDirParam()
        if (sortByParamIfAvailable.isNotEmpty()) {
            queryParams.add(sortByParamIfAvailable)
        }
        val sortByFieldParamIfAvailable = buildSortByFieldParam()
        if (sortByFieldParamIfAvailable.isNotEmpty()) {
            queryParams.add(sortByFieldParamIfAvailable)
        }
        val queryParamKey = "storeId"
        // Skipped when an entry already carries storeId. Otherwise storeId follows the same pickup
        // rule as the list request.
        if (queryParams.none { it.startsWith(convertToParam(key = queryParamKey, value = "")) } && isPickupActiveWithStore) {
            queryParams.add(
                convertToParam(
                    key = queryParamKey,
                    value = onPickupInfoRetrieved
                )
            )
        }
        val enableSwatchSortParamIfAvailable = enableSwatchSortParam()
        if (enableSwatchSortParamIfAvailable.isNotEmpty()) {
            queryParams.add(enableSwatchSortParamIfAvailable)
        }
        val sortSwatchesByParamIfAvailable = sortSwatchesByParam()
        if (sortSwatchesByParamIfAvailable.isNotEmpty()) {
            queryParams.add(sortSwatchesByParamIfAvailable)
        }
        val categorySoldOutParamIfAvailable = buildCategorySoldOutParam()
        if (categorySoldOutParamIfAvailable.isNotEmpty()) {
            queryParams.add(categorySoldOutParamIfAvailable)
        }

        if (isDropshipEnabled) {
            queryParams.add(dropshipParam())
        }
        queryParams.add(includeMarketingFlagsDetailsParam())
        queryParams.add(vendorParam())
        queryParams.add(dynamicFacetsParam())
        constructorIoParams?.let {
            queryParams.addAll(buildConstructorIoParams(it))
        }

        return queryParams
    }

    /**
     * Category search builds no autosuggest parameters: a new empty list is returned and query is
     * ignored.
     */
    override fun createGetAutoSuggestParams(query: String): List<String> {
        return mutableListOf()
    }

    /**
     * Entries keep the order client_id, session_id, uid. Any empty id is skipped, so the result
     * can be empty even when constructorIoParams is present.
     */
    private fun buildConstructorIoParams(constructorIoParams: ConstructorIoParams): List<String> {
        val list = ArrayList<String>()
        if(constructorIoParams.clientId.isNotEmpty()){
            list.add(convertToParam("client_id", constructorIoParams.clientId))
        }
        if (constructorIoParams.sessionId.isNotEmpty()){
            list.add(convertToParam("session_id", constructorIoParams.sessionId))
        }
        if (constructorIoParams.uid.isNotEmpty()){
            list.add(convertToParam("uid", constructorIoParams.uid))
        }
        return list
    }

}
