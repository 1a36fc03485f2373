/*
 * Declares the product detail data sources: two detail fetches, from the CAPI service and from
 * MVG, a style id lookup and a URL status check. Each is exposed as a Flow of Result, so callers
 * collect either the parsed model or an Error.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ProductDetailRepository {
    fun getProductDetailsFromCapiService(
        productType: String,
        productId: String,
        brand: String,
        requestType: String,
        previewDate: String,
        queries: Map<String, String>
    ): Flow<Result<ProductDetailCapiModel, Error>>

    fun getProductDetailsMVG(
        productId: String,
        brand: String,
        responseType: String?,
        fitVariantId: String?,
        requestType: String,
        previewDate: String
    ): Flow<Result<ProductDetailMvgModel, Error>>

    fun getProductStyleIdFromCapiLookUpService(
        productIds: String
    ): Flow<Result<ProductLookUpModel, Error>>

    /**
     * Void means a success carries no body and only reports that the URL answered, matching the
     * Call<Void> HEAD probe in ProductDetailService.checkVideo.
     */
    fun checkStatusUrl(url: String): Flow<Result<Void?, Error>>
}
