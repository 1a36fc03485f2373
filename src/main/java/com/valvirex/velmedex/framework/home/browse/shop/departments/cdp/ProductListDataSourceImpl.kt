/*
 * Fetches product lists by turning query-string fragments into a parameter map, and a header map,
 * for ProductsService. The service response is then handed to makeCall from
 * ErrorHandlerDataSource. The plain and paged variants share buildParamsToMap and buildHeaders.
 * The BloomReach flag changes how parameters are split and whether the device id and inventory
 * flag are added.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.data.home.browse.search.xapi.ProductListDataSource
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchResponse
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

private const val EQUAL = "="
private const val AMPERSAND = "&"
private const val HEADER_CLIENT_APPLICATION_NAME_KEY = "x-client-application-name"
private const val HEADER_APP_NAME_KEY = "x-app-name"
private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"
private const val X_API_BROWSE_VERSION = "x-category-search"
/**
 * Despite its name, this key is sent as a query parameter, not a header.
 */
private const val HEADER_INVENTORY_AWARE = "ignoreInventory"
private const val V2 = "v2"
private const val DEVICE_ID = "deviceId"

class ProductListDataSourceImpl(
    private val productsService: ProductsService,
    private val uniqueIdentifierProvider: UniqueIdentifierProvider,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences
) : ErrorHandlerDataSource(), ProductListDataSource {

    override fun getProductsByParams(
        params: List<String>,
        xapiDate: String
    ): Result<ProductListModel, Error> {
        return makeCall(
            productsService.getProductsByParams(
                queryParameters = buildParamsToMap(params),
                headers = buildHeaders()
            )
        )
    }

    override suspend fun getPagedProductsByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int,
        xapiDate: String
    ): Result<ProductListModel, Error> {
        return makeCall(productsService.getPagedProductsByParams(
            queryParameters = buildParamsToMap(urlParams),
            loadSize = loadSize,
            pageNumber = pageNumber,
            headers = buildHeaders()
        ))
    }

    override fun getProductsByParamsBloomReach(
        params: List<String>
    ): Result<BloomReachSearchResponse, Error> {
        // This call sends an empty header map, unlike the paged BloomReach call below.
        return makeCall(productsService.getProductsByParamsBloomReach(
            queryParameters = buildParamsToMap(params, true),
            headers = HashMap()
        ))
    }

    override suspend fun getPagedProductsByParamsBloomReach(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int
    ): Result<BloomReachSearchResponse, Error> {
        // buildHeaders is called without its flag here, so the paged BloomReach request carries
        // the x-category-search v2 header.
        return makeCall(productsService.getPagedProductsByParamsBloomReach(
            queryParameters = buildParamsToMap(urlParams, true),
            loadSize = loadSize,
            pageNumber = pageNumber,
            headers = buildHeaders())
        )
    }

    /**
     * The key is the text before the first '=' and the value is the text after the last one. So
     * 'a=b=c' maps a to c, and an entry with no '=' maps to itself. Later duplicate keys overwrite
     * earlier ones.
     */
    private fun buildParamsToMap(params:List<String>, isBloomReach: Boolean = false): Map<String, String>{
        val paramMap = mutableMapOf<String, String>()
        if (isBloomReach) {
            params.forEach { param ->
                paramMap[param.split(EQUAL).first()] = param.split(EQUAL).last()
            }
        } else {
            // Non-BloomReach entries may hold several pairs; 'color=red&size=m' is split on '&'
            // into two pairs before mapping.
            val plpParams = arrayListOf<String>()
            params.forEach { param ->
                plpParams.addAll(param.split(AMPERSAND))
            }
            plpParams.forEach { param ->
                paramMap[param.split(EQUAL).first()] = param.split(EQUAL).last()
            }
            // These two are added after the caller's pairs, so they always override any deviceId
            // or ignoreInventory passed in params.
            paramMap[DEVICE_ID] = uniqueIdentifierProvider.getUUID()
            paramMap[HEADER_INVENTORY_AWARE] = previewInventoryAwarePreferences.isPreviewInventoryAwareEnabled.toString()
        }
        return paramMap
    }

    private fun buildHeaders(isBloomReach: Boolean = false): MutableMap<String, String> {
        val header = if (isBloomReach) {
            HEADER_CLIENT_APPLICATION_NAME_KEY to HEADER_APP_NAME_VALUE
            HEADER_APP_NAME_KEY to HEADER_APP_NAME_VALUE
        } else {
            X_API_BROWSE_VERSION to V2
        }
        // The result always holds exactly one header, taken from whichever pair the branch above
        // produced.
        return mutableMapOf(header)
    }
}
