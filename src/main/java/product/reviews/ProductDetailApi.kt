/*
 * Declares a product detail fetch by product id, brand, xapiDate and a mutable query map,
 * delivering a Result2 through a Flow.
 */
package product.reviews

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import kotlinx.coroutines.flow.Flow

interface ProductDetailApi {
    fun getProductDetail(
        productId: String,
        brand: String,
        xapiDate: String,
        queries: MutableMap<String, String>
    ): Flow<Result2<ProductDetailModel, AuthError>>
}
