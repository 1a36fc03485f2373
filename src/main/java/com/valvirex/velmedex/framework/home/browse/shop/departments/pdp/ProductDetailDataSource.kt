/*
 * Contract for product detail lookups: CAPI product details, style ids resolved from product ids,
 * MVG product details with an optional response type and fit variant, and a check of a status URL.
 * Every method returns a Result that carries an Error on failure.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ProductDetailDataSource {

    fun getProductDetailsFromCapiService(
        productType: String,
        productId: String,
        brand: String,
        requestType: String,
        previewDate: String,
        queries: Map<String, String>
    ): Result<ProductDetailCapiModel, Error>

    fun getProductStyleIdFromCapiLookUpService(productIds: String): Result<ProductLookUpModel, Error>

    /**
     * A success carries no body; only whether the call succeeded is meaningful.
     */
    fun checkStatusUrl(url: String): Result<Void?, Error>

    fun getProductDetailsMVG(
        productId: String,
        brand: String,
        responseType: String?,
        fitVariantId: String?,
        requestType: String,
        previewDate: String,
    ): Result<ProductDetailMvgModel, Error>
}
