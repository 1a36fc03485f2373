package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import product.reviews.ProductDetailApi

/**
 * Product source responsible for retrieving product related data.
 *
 * Methods that fetch product detail data are:
 *      [fetchProductDetail] = get product details from its product ID
 */
class ProductDetailSource(
    private val productDetailRepository: ProductDetailApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Method responsible for fetching product details based on a product id.
     * @param productId - id of the product
     * @param brand - Brand indicator for the product
     * @param xapiDate - date value passed with the request
     * @param queries - any other query parameters needed for the product details
     */

    fun fetchProductDetail(
        productId: String,
        brand: String,
        xapiDate: String,
        queries: Map<String, String?> = mapOf(),
    ): Flow<Result<ProductDetailModel, AuthError>> {

        // flowOn is placed before p(), so only the request is moved to dispatcher and p() is
        // applied after that shift. queries defaults to an empty map.
        return productDetailRepository.getProductDetail(
            productId = productId,
            brand = brand,
            xapiDate = xapiDate,
            queries = queries,
        )
            .flowOn(dispatcher)
            .conflate()
    }
}
