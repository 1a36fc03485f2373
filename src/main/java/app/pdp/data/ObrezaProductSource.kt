package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import mapping.toResult
import product.reviews.ObrezaApi

/**
 * Product source responsible for retrieving Obreza Product related data.
 */
class ObrezaProductSource(
    private val obrezaProductRepository: ObrezaApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Method responsible for fetching Obreza Product.
     * @param styleId - style id of the product
     */
    fun fetchObrezaProducts(
        styleId: String,
    ): Flow<Result<ObrezaProductModel, AuthError>> {

        // flowOn shifts only the operators above it, so the request, toResult() and p() all run on
        // dispatcher, which defaults to Dispatchers.IO.
        return obrezaProductRepository.getObrezaProducts(styleId = styleId)
            .toResult()
            .conflate()
            .flowOn(dispatcher)
    }
}
