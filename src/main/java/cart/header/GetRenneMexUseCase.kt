/*
 * Fetches general recommendations for a customer and brand code, with no product or scheme filter.
 * It delivers the repository flow through ResultMapper.map on the injected dispatcher.
 */
package cart.header

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper
import recommendations.ProductRecommendationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Use case to get product recommendations
 */
class GetRenneMexUseCase(
    private val renneMexRepository: ProductRecommendationsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * All three arguments are passed to getRenneMex unchanged, and none is validated here.
     */
    fun execute(
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result2<RenneMex, AuthError>> {
        // conflate before flowOn fuses into one conflated buffer, so the upstream runs on
        // dispatcher and a slow collector skips stale results.
        return ResultMapper.map(
            renneMexRepository.getRenneMex(
                customerId,
                productBrandCode,
                isInternalRecommendationEnabled,
            )
        ).conflate().flowOn(dispatcher)
    }
}
