/*
 * Turns a style id or album id into a one-item Flow of mapped Obreza results. Each method builds a
 * query map asking for the first page of ten items, with the API key from EnvironmentManager.
 * Inside a cold flow it then calls ObrezaProductDataSourceImpl, runs successful models through
 * ObrezaDataMapper and passes failures through unchanged. The data source call happens only when
 * the flow is collected, and again on each new collection.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper.ObrezaDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ObrezaProductRepository
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val PARAM_SKU = "sku"
private const val PARAM_PAGE_NO = "page"
private const val PARAM_PER_PAGE = "per_page"
private const val PARAM_OBREZA_API_KEY = "api_key"

/**
 * Both values are strings because they go straight into the query map, so only the first page of
 * ten items is ever requested here.
 */
private const val OBREZA_PAGE_ONE = "1"
private const val OBREZA_PRODUCTS_PER_PAGE = "10"

internal class ObrezaProductRepositoryImpl(
    private val obrezaProductDataSourceImpl: ObrezaProductDataSourceImpl,
    private val obrezaDataMapper: ObrezaDataMapper,
    private val environmentManager: EnvironmentManager
) : ObrezaProductRepository {

    override fun getObrezaProducts(styleId: String): Flow<Result<ObrezaProductModel, Error>> {
        // The map is built before the flow, so the API key is read once when this method is
        // called, not each time the flow is collected.
        val queries = LinkedHashMap<String, String>()
        queries[PARAM_SKU] = styleId
        queries[PARAM_PAGE_NO] = OBREZA_PAGE_ONE
        queries[PARAM_PER_PAGE] = OBREZA_PRODUCTS_PER_PAGE
        queries[PARAM_OBREZA_API_KEY] = environmentManager.getObrezaApiKey()

        return flow {
            // A Failure is re-emitted as the same object with its Error intact; only the Success
            // value is converted by the mapper.
            val mappedResult: Result<ObrezaProductModel, Error> =
                when (val obrezaProductsResult = obrezaProductDataSourceImpl.getObrezaProducts(queries)) {
                    is Success -> Success(obrezaDataMapper.convertToObreza(obrezaProductsResult.value))
                    is Failure -> obrezaProductsResult
                }
            emit(mappedResult)
        }
    }

    /**
     * Works like getObrezaProducts but sends no sku parameter; the album id travels as a separate
     * argument to the data source.
     */
    override fun getObrezaAlbum(albumId: String): Flow<Result<ObrezaProductModel, Error>> {
        val queries = LinkedHashMap<String, String>()
        queries[PARAM_PAGE_NO] = OBREZA_PAGE_ONE
        queries[PARAM_PER_PAGE] = OBREZA_PRODUCTS_PER_PAGE
        queries[PARAM_OBREZA_API_KEY] = environmentManager.getObrezaApiKey()

        return flow {
            val mappedResult: Result<ObrezaProductModel, Error> =
                when (val albumResult = obrezaProductDataSourceImpl.getObrezaAlbums(albumId, queries)) {
                    is Success -> Success(obrezaDataMapper.convertToObreza(albumResult.value))
                    is Failure -> albumResult
                }
            emit(mappedResult)
        }
    }
}
