/*
 * Builds query maps for ProductDetailService and turns each service call into a Result through the
 * inherited makeCall. The fixed US market, locale and online channel values go in first, caller
 * values next and preview parameters last, so for a shared key the later entry wins. Preview mode
 * is turned on only when requestType is exactly "Production-Preview" and a preview date is given.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ProductDetailService
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

private const val PARAM_BRAND = "brand"
private const val PARAM_MARKET = "market"
private const val MARKET_CODE = "US"
private const val PARAM_CHANNEL = "channel"
private const val ONL = "ONL"
private const val PARAM_LOCALE = "locale"
private const val LOCALE_US = "en_US"
private const val PARAM_PRODUCT_IDS = "product_ids"
private const val INVENTORY_AWARE = "ignoreInventory"
/**
 * The CAPI and MVG endpoints spell the request type key differently, so each method uses its own
 * constant.
 */
private const val PARAM_REQUEST_TYPE_V2 = "requestType"
private const val PARAM_REQUEST_TYPE_V3 = "request_type"
private const val PARAM_EFFECTIVE_DATE = "effective_date"

private const val PROD_PREVIEW = "PREVIEW_WIP"
private const val PARAM_PRODUCT_ID = "product_id"
private const val PARAM_RESPONSE_TYPE = "response_type"
private const val PARAM_FIT_VARIANT_ID = "fit_variant_id"

class ProductDetailDataSourceImpl(
    private val productDetailService: ProductDetailService,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences
) : ErrorHandlerDataSource(), ProductDetailDataSource {

    override fun getProductDetailsFromCapiService(
        productType: String,
        productId: String,
        brand: String,
        requestType: String,
        previewDate: String,
        queries: Map<String, String>
    ): Result<ProductDetailCapiModel, Error> {
        // LinkedHashMap keeps insertion order, so the parameters stay in the order they are added.
        val queryMap = LinkedHashMap<String, String>()
        queryMap[PARAM_BRAND] = brand
        queryMap[PARAM_MARKET] = MARKET_CODE
        queryMap[PARAM_LOCALE] = LOCALE_US
        queryMap[PARAM_CHANNEL] = ONL
        // Caller queries are merged after the defaults, so a caller-supplied brand, market, locale
        // or channel key replaces the default. The preview keys added next in turn replace any
        // caller values with the same keys.
        queryMap.putAll(queries)
        // For example, requestType "Production-Preview" with previewDate "" adds no preview keys,
        // and any other requestType skips them as well.
        if (requestType == "Production-Preview" && previewDate.isNotEmpty()) {
            queryMap.put(PARAM_REQUEST_TYPE_V2, PROD_PREVIEW)
            queryMap.put(PARAM_EFFECTIVE_DATE, previewDate)
        }
        return makeCall(
            productDetailService.getProductDetailsFromCapiService(productType, productId, queryMap)
        )
    }

    override fun getProductStyleIdFromCapiLookUpService(productIds: String): Result<ProductLookUpModel, Error> {
        val queryMap = LinkedHashMap<String, String>()
        queryMap[PARAM_MARKET] = MARKET_CODE
        // productIds is sent as one value, so any joining of several ids is left to the caller.
        queryMap[PARAM_PRODUCT_IDS] = productIds
        return makeCall(
            productDetailService.getProductStyleIdFromCapiLookUpService(queryMap)
        )
    }

    override fun getProductDetailsMVG(
        productId: String,
        brand: String,
        responseType: String?,
        fitVariantId: String?,
        requestType: String,
        previewDate: String,
    ): Result<ProductDetailMvgModel, Error> {
        val queryMap = LinkedHashMap<String, String>()
        queryMap[PARAM_PRODUCT_ID] = productId
        queryMap[PARAM_BRAND] = brand
        queryMap[PARAM_MARKET] = MARKET_CODE
        // A null optional value is left out of the query entirely rather than sent as an empty
        // string.
        responseType?.let { queryMap[PARAM_RESPONSE_TYPE] = it }
        fitVariantId?.let { queryMap[PARAM_FIT_VARIANT_ID] = it }
        if (requestType == "Production-Preview" && previewDate.isNotEmpty()) {
            queryMap[PARAM_REQUEST_TYPE_V3] = PROD_PREVIEW
            queryMap[PARAM_EFFECTIVE_DATE] = previewDate
        }
        return makeCall(
                productDetailService.getProductDetailsMVG(queryMap)
        )
    }

    /**
     * The url is passed unchanged to checkVideo.
     */
    override fun checkStatusUrl(url: String): Result<Void?, Error> = makeCall(productDetailService.checkVideo(url))
}
