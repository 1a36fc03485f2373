/*
 * Forwards four product lookups to ProductDetailRepository and adds no logic of its own: capi
 * service details, MVG details, a style id lookup by product ids, and a status check for a URL.
 * Each returned flow is moved onto the injected dispatcher, Dispatchers.IO by default, and
 * conflated. No catch step is applied here, so an exception thrown by a repository flow reaches
 * the collector.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductDetailRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ProductDetailUseCase(
    private val productDetailRepository: ProductDetailRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * All arguments are forwarded in order. queries defaults to an empty map when the caller has
     * no extra query values.
     */
    fun getProductDetailsFromCapiService(
        productType: String,
        productId: String,
        brand: String,
        requestType:String,
        previewDate:String,
        queries: Map<String, String> = emptyMap()
    ): Flow<Result<ProductDetailCapiModel, Error>> =
        productDetailRepository.getProductDetailsFromCapiService(
            productType,
            productId,
            brand,
            requestType,
            previewDate,
            queries
        )
            .flowOn(dispatcher)
            .conflate()

    /**
     * fitVariantId defaults to null and responseType may be null. Both are passed to the
     * repository as they are.
     */
    fun getProductDetailsMVG(
        productId: String,
        brand: String,
        responseType: String?,
        fitVariantId: String? = null,
        requestType:String,
        previewDate:String
    ): Flow<Result<ProductDetailMvgModel, Error>> =
        productDetailRepository.getProductDetailsMVG(
            productId,
            brand,
            responseType,
            fitVariantId,
            requestType,
            previewDate
        )
            .flowOn(dispatcher)
            .conflate()

    fun getProductStyleIdFromCapiLookUpService(productIds: String): Flow<Result<ProductLookUpModel, Error>> =
        productDetailRepository.getProductStyleIdFromCapiLookUpService(productIds)
            .flowOn(dispatcher)
            .conflate()

    /**
     * The result type is whatever the repository's checkStatusUrl flow carries, since flowOn and
     * conflate do not change it.
     */
    fun checkStatusUrl(url: String) =
        productDetailRepository.checkStatusUrl(url)
            .flowOn(dispatcher)
            .conflate()
}
