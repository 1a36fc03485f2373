/*
 * Adapts a product-detail data source to the repository contract by wrapping each of its calls in
 * a cold Kotlin flow. Each method passes its arguments on unchanged and emits the single Result
 * that comes back, success or Error. No request runs until a collector subscribes, and each new
 * collection repeats the call.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductDetailRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductDetailRepositoryImpl (
    private val productDetailDataSourceImpl: ProductDetailDataSourceImpl
) : ProductDetailRepository {

    override fun getProductDetailsFromCapiService(
        productType: String,
        productId: String,
        brand: String,
        requestType: String,
        previewDate: String,
        queries: Map<String, String>
    ): Flow<Result<ProductDetailCapiModel, Error>> {
        return flow {
            // The call runs inside the flow builder, in the collector's coroutine. One value is
            // emitted, then the flow completes.
            emit(productDetailDataSourceImpl.getProductDetailsFromCapiService(
                productType,
                productId,
                brand,
                requestType,
                previewDate,
                queries
            )
            )
        }
    }

    override fun getProductDetailsMVG(
        productId: String,
        brand: String,
        responseType: String?,
        fitVariantId: String?,
        requestType: String,
        previewDate: String
    ): Flow<Result<ProductDetailMvgModel, Error>> {
        return flow {
            // responseType and fitVariantId may be null and are handed on as null; any defaulting
            // is left to the data source.
            emit(productDetailDataSourceImpl.getProductDetailsMVG(
                productId,
                brand,
                responseType,
                fitVariantId,
                requestType,
                previewDate
                )
            )
        }
    }

    override fun getProductStyleIdFromCapiLookUpService(productIds: String): Flow<Result<ProductLookUpModel, Error>> {
        return flow {
            // productIds is one String, passed through as given with no splitting or checks here.
            emit(productDetailDataSourceImpl.getProductStyleIdFromCapiLookUpService(productIds))
        }
    }

    override fun checkStatusUrl(url: String): Flow<Result<Void?, Error>> {
        return flow {
            // Success carries Void?, so a caller learns only whether the url check succeeded, or
            // gets its Error.
            emit(productDetailDataSourceImpl.checkStatusUrl(url))
        }
    }
}
