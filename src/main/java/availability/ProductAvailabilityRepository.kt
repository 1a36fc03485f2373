/*
 * Declares a per-SKU source of product availability as a flow of results that may carry an
 * AuthError.
 */
package availability

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import kotlinx.coroutines.flow.Flow

interface ProductAvailabilityRepository {
    fun getProductAvailability(productSku: String): Flow<Result2<ProductAvailabilityModel, AuthError>>
}
