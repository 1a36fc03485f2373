package product.reviews

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import fn0.h_2

interface ObrezaApi {
    /**
     * The result arrives wrapped in h_2, with failures typed as AuthError.
     */
    fun getObrezaProducts(styleId: String): h_2<Result2<ObrezaProductModel, AuthError>>
}
