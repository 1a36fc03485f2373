package product.reviews

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import kotlinx.coroutines.flow.Flow

interface ObrezaApi {
    /**
     * The result arrives wrapped in Flow, with failures typed as AuthError.
     */
    fun getObrezaProducts(styleId: String): Flow<Result2<ObrezaProductModel, AuthError>>
}
