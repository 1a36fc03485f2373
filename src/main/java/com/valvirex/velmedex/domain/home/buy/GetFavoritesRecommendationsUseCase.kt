/*
 * Fetches favorites-based product recommendations by forwarding customer, scheme, badge and brand
 * arguments to the recommendations repository. It then applies catchWithUnknownError, conflation
 * and the injected dispatcher, which is IO by default.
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

class GetFavoritesRecommendationsUseCase(
    private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * scheme and tbadge may be null and are forwarded unchanged, and
     * isInternalRecommendationEnabled defaults to false. Every argument after customerId is passed
     * by position, so their order must match the repository's getFavoritesRecommendations
     * parameters.
     */
    fun getRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>> = renneMexRepository.getFavoritesRecommendations(
        customerId = customerId,
        scheme,
        tbadge,
        productBrandCode,
        isInternalRecommendationEnabled
    ).catchWithUnknownError()
        .conflate()
        .flowOn(dispatcher)
}
