/*
 * Fetches shopping-cart recommendations. The product IDs are collapsed into one
 * semicolon-separated string and sent with customer and brand to the recommendations repository.
 * The resulting flow is wrapped with catchWithUnknownError, conflated and run on the injected
 * dispatcher.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

private const val SEMICOLON = ";"

class GetShoppingCartRecommendationsUseCase(
    private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getRecommendations(
        customerId: String,
        productIds: Collection<String>,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>> {
        val itemId = buildItemId(productIds)
        return renneMexRepository.getShoppingCartRecommendations(
            customerId = customerId,
            itemId = itemId,
            productBrandCode = productBrandCode,
            isInternalRecommendationEnabled = isInternalRecommendationEnabled
        ).catchWithUnknownError()
            .conflate()
            .flowOn(dispatcher)
    }

    /**
     * Joins the IDs in the collection's iteration order and keeps duplicates. For example, ["A",
     * "B", "A"] becomes "A;B;A", a single ID stays "A" with no separator, and an empty collection
     * gives an empty string.
     */
    private fun buildItemId(productId: Collection<String>): String {
        return productId.joinToString(separator = SEMICOLON)
    }
}
