/*
 * Turns raw query strings into a request map, adds a tracking id and a fixed client-name header,
 * and passes the Retrofit Call to the inherited makeCall, which yields the Result. Both public
 * methods share the same map and header builders. The paged one also forwards page size and page
 * number.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service

import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model.CategoryProductSearchResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import app.result.Result
import com.valvirex.common.utils.domain.Error as VelmedexError

class CategoryProductSearchDataSourceImpl(
    private val service: CategoryProductSearchService,
    private val uniqueIdentifierProvider: UniqueIdentifierProvider
) :
    CategoryProductSearchDataSource,
    ErrorHandlerDataSource() {

    override fun getCategoryProductSearchByParams(params: List<String>): Result<CategoryProductSearchResponse, VelmedexError> {
        return makeCall(service.getCategoryProductSearchByParams(buildParamsToMap(params), buildHeaders()))
    }

    override suspend fun getPagedCategoryProductSearchByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int
    ): Result<CategoryProductSearchResponse, VelmedexError> {
        return makeCall(
            service.getPagedCategoryProductSearchByParams(
                params = buildParamsToMap(urlParams),
                loadSize = loadSize,
                pageNumber = pageNumber,
                headers = buildHeaders()
            )
        )
    }

    /**
     * Each entry may hold several pairs joined by '&'. Each pair is split on '=', with the first
     * part as key and the last as value, so a later duplicate key wins. For ["cid=5&color=red",
     * "color=blue"] the map is cid=5, color=blue. A piece without '=', such as "sale", becomes
     * sale=sale.
     */
    private fun buildParamsToMap(params: List<String>): Map<String, String> {
        val paramsMap: MutableMap<String, String> = mutableMapOf()
        val sParams: MutableList<String> = mutableListOf()
        params.forEach {
            sParams.addAll(it.split(AMPERSAND))
        }

        sParams.forEach {
            paramsMap[it.split(EQUAL).first()] = it.split(EQUAL).last()
        }

        // Set after parsing, so it always replaces any trackingid given in params. A new value is
        // fetched on every call.
        paramsMap[TRACKING_ID] = uniqueIdentifierProvider.getUUID()
        return paramsMap
    }

    private fun buildHeaders(): Map<String, String> {
        return mapOf(
            HEADER_CLIENT_APPLICATION_NAME_KEY to HEADER_APP_NAME_VALUE
        )
    }
}

private const val HEADER_CLIENT_APPLICATION_NAME_KEY = "x-client-application-name"
private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"
private const val AMPERSAND = "&"
private const val EQUAL = "="
private const val TRACKING_ID = "trackingid"
