/*
 * Turns the blocking availability lookup into a cold Flow that emits the data source's single
 * result, success or AuthError, unchanged.
 */
package app.availability

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductAvailabilityRepository(
    private val productAvailabilityDataSource: ProductAvailabilityDataSource
) : availability.ProductAvailabilityRepository {

    /**
     * Nothing runs until the flow is collected, and each collection calls the data source again.
     */
    override fun getProductAvailability(
        productSku: String
    ): Flow<Result2<ProductAvailabilityModel, AuthError>> =
        flow { emit(productAvailabilityDataSource.getProductAvailability(productSku)) }
}
