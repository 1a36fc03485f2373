/*
 * Requests recommendations for a group of products by packing their ids into one
 * semicolon-separated string. It then maps, conflates and dispatches the repository flow in the
 * same way as the other recommendation use cases.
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
 * Use case to get product recommendations for products
 */
class GetRenneMexForProductsUseCase(
    private val renneMexRepository: ProductRecommendationsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /** Joins the product ids with semicolons. */
    private fun joinProductIds(productIds: Collection<String>): String =
        productIds.joinToString(";")

    /**
     * productIds is any Collection, so duplicate ids are kept and the joined string follows its
     * iteration order.
     */
    fun execute(
        customerId: String,
        productIds: Collection<String>,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result2<RenneMex, AuthError>> {
        // For example, ids ["12", "34"] become "12;34", and a single id produces no separator at
        // all.
        val joinedProductIds = joinProductIds(productIds)
        // Conflating before flowOn fuses both into one conflated buffer. The repository flow runs
        // on dispatcher, and only the newest result reaches a slow collector.
        return ResultMapper.map(
            renneMexRepository.getRenneMexForProducts(
                customerId, joinedProductIds, productBrandCode, isInternalRecommendationEnabled
            )
        ).conflate().flowOn(dispatcher)
    }
}
