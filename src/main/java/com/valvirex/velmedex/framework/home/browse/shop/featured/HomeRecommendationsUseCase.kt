/*
 * Exposes home recommendations as a flow. It packs scheme and tbadge into a parameter map and asks
 * the repository for recommendations with the customer and brand. Upstream work runs on the given
 * dispatcher, and a slow collector sees only the latest result.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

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

class HomeRecommendationsUseCase(
    private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(
        customerId: String,
        scheme: String,
        tbadge: String?,
        productBrand: String,
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>> {
        // flowOn moves the repository flow and the catch step onto the dispatcher, which is IO by
        // default. conflate, placed after it, drops intermediate results the collector has not yet
        // consumed.
        return renneMexRepository.getHomeRecommendations(
            getParams(scheme, tbadge),
            customerId,
            productBrand,
            isInternalRecommendationEnabled

        )
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * tbadge may be null and is still stored under its key, so the map always holds both entries.
     */
    private fun getParams(schemes: String, tbadge: String?) =
        mutableMapOf(RESONANCE_KEY_SCHEME to schemes, RESONANCE_KEY_TBADGE to tbadge.orEmpty())

    companion object {
        private const val RESONANCE_KEY_SCHEME = "scheme"
        private const val RESONANCE_KEY_TBADGE = "tbadge"
    }
}
