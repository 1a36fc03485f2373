/*
 * Wraps the product detail data source in a cold Flow that runs the fetch on each collection and
 * emits its Result2 unchanged, with no mapping or error handling.
 */
package app.productdata

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.reviews.ProductDetailApi

class ProductDetailRepositoryImpl(private val productDetailDataSource: ProductDetailDataSourceImpl) : ProductDetailApi {

    override fun getProductDetail(productId: String, brand: String, xapiDate: String, queries: Map<String, String>): Flow<Result2<ProductDetailModel, AuthError>> = flow{
        emit(productDetailDataSource.fetchProductDetails(productId, brand, xapiDate, queries))
    }
}
