package product.reviews

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import fn0.h_2

interface ProductDetailApi {
    fun getProductDetail(
        productId: String,
        brand: String,
        xapiDate: String,
        queries: MutableMap<String, String>
    ): h_2<Result2<ProductDetailModel, AuthError>>
}
