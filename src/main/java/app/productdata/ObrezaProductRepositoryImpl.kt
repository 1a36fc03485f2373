/*
 * Exposes Obreza product lookups as a cold Flow, so each collection builds the query parameters,
 * calls the data source and emits the outcome. Successful responses are converted by the mapper
 * into a new Success, while failures are emitted unchanged.
 */
package app.productdata

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import app.productdata.mapper.ObrezaDataMapper
import config.environment.EnvironmentConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.reviews.ObrezaApi

class ObrezaProductRepositoryImpl(
    private val obrezaProductDataSource: ObrezaProductDataSourceImpl,
    private val obrezaDataMapper: ObrezaDataMapper,
    private val environmentManager: EnvironmentConfig
) : ObrezaApi {
    override fun getObrezaProducts(styleId: String): Flow<Result2<ObrezaProductModel, AuthError>> =
        flow {
            // The style id is sent as sku, the request asks for page 1 with per_page 10, and the
            // key is read from the environment config each time the flow is collected.
            val params = mutableMapOf<String, String>().apply {
                put("sku", styleId)
                put("page", "1")
                put("per_page", "10")
                put("api_key", environmentManager.obrezaApiKey)
            }
            when (val apiResponse = obrezaProductDataSource.fetchObrezaProducts(params)) {
                is Success -> {
                    val success = Success(obrezaDataMapper.map(apiResponse.value))
                    emit(success)
                }
                is Failure -> emit(apiResponse)
            }
        }

}
