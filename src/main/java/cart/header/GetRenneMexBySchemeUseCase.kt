/*
 * Wraps the recommendation repository's scheme-based lookup in ResultMapper.map and runs its
 * upstream on an injectable dispatcher. It conflates the flow so a collector only sees the newest
 * result.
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
 * Use case to get product recommendations by recommendation scheme
 */
class GetRenneMexBySchemeUseCase(
    private val renneMexRepository: ProductRecommendationsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * scheme and tbadge may be null and are forwarded unchanged, and no argument is checked or
     * altered here.
     */
    fun execute(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result2<RenneMex, AuthError>> {
        // conflate placed before flowOn is fused with it into one conflated buffer, so the
        // upstream runs on dispatcher and a slow collector receives only the latest value.
        return ResultMapper.map(
            renneMexRepository.getRenneMexByScheme(
                customerId,
                scheme,
                tbadge,
                productBrandCode,
                isInternalRecommendationEnabled
            )
        ).conflate().flowOn(dispatcher)
    }
}
