/*
 * Wraps the availability repository for a single SKU. The repository's flow runs on the given
 * dispatcher, IO by default, and consecutive equal results are dropped.
 */
package availability

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class ProductAvailabilityUseCase internal constructor(
    private val productAvailabilityRepository: ProductAvailabilityRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(productSku: String): Flow<Result2<ProductAvailabilityModel, AuthError>> {
        return productAvailabilityRepository
            .getProductAvailability(productSku)
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
