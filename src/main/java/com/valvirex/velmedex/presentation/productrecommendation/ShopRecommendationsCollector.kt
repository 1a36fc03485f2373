/*
 * Collects the shop recommendations flow started by getShopRecommendations. Successes go through
 * prepareRecommendationsList like the other collectors. Unlike them, a failure both records an
 * analytics error and posts the failure reason to serviceFailLiveData.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class ShopRecommendationsCollector(
    private val viewModel: ProductRecommendationViewModel,
    private val leanFavorites: List<String>
) : FlowCollector<Result<RenneMex, Error>> {

    override suspend fun emit(value: Result<RenneMex, Error>) {
        when (value) {
            is Success -> {
                viewModel.prepareRecommendationsList(
                    value.value.resonance.schemes,
                    leanFavorites
                )
            }

            is Failure -> {
                viewModel.productDetailAnalytics.trackProductRecError()
                // Written with the value setter after the analytics call. Like the success path,
                // it relies on running in the main-thread collecting coroutine.
                viewModel._onServiceFail.value = value.reason
            }
        }
    }
}
