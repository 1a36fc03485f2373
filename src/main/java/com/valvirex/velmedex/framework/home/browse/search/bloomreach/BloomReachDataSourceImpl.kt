/*
 * Runs product search requests through BloomReachService. It turns "key=value" strings into a
 * query map and sends each call through BaseApiService.makeCall, which gives a Result2 with an
 * AuthError on failure. The paged call adds a page size, a page number and two client headers,
 * while the unpaged call sends an empty header map.
 */
package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchResponse
import com.valvirex.velmedex.framework.shared.BaseApiService
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import app.result.AuthError
import app.result.Result2

class BloomReachDataSourceImpl(
    private val bloomReachService: BloomReachService,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences
) : BaseApiService() {
    private fun buildHeaders(): Map<String, String> =
        mutableMapOf<String, String>().apply {
            put(HEADER_CLIENT_APPLICATION_NAME_KEY, HEADER_APP_NAME_VALUE)
            put(HEADER_APP_NAME_KEY, HEADER_APP_NAME_VALUE)
        }

    private fun buildParamsToMap(params: List<String>): HashMap<String, String> = LinkedHashMap<String, String>().apply {
        params.forEach {
            // This is the same split as in the autosuggest source. "a=b=c" gives key a with value
            // c, and a later duplicate key overwrites an earlier one.
            put(it.split(EQUAL).first(), it.split(EQUAL).last())
        }
    }

    /**
     * loadSize and pageNumber go to the service as given, with no range check here.
     */
    suspend fun getPagedProductsByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int
    ): Result2<BloomReachSearchResponse, AuthError> = makeCall(
        bloomReachService.getPagedProductsByParams(
            buildParamsToMap(urlParams),
            loadSize,
            pageNumber,
            buildHeaders()
        )
    )

    fun getProductsByParams(params: List<String>): Result2<BloomReachSearchResponse, AuthError> = makeCall(
        bloomReachService.getProductsByParams(
            urlParams = buildParamsToMap(params),
            headers = HashMap()
        )
    )
}

private const val EQUAL = "="
private const val HEADER_CLIENT_APPLICATION_NAME_KEY = "x-client-application-name"
private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"
private const val HEADER_APP_NAME_KEY = "x-app-name"
private const val HEADER_INVENTORY_AWARE = "ignoreInventory"
