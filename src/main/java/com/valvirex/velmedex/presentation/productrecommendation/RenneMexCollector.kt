/*
 * Collects the product page recommendations flow started by getRenneMex. A success
 * passes the schemes and favorite ids to prepareRecommendationsList. A failure only records an
 * analytics error and leaves serviceFailLiveData untouched.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class RenneMexCollector(
    private val viewModel: ProductRecommendationViewModel,
    private val leanFavorites: List<String>
) : FlowCollector<Result<RenneMex, Error>> {

    /**
     * Runs in the collecting coroutine in viewModelScope, so the LiveData update inside
     * prepareRecommendationsList happens on the main thread.
     */
    override suspend fun emit(value: Result<RenneMex, Error>) {
        when (value) {
            is Success -> {
                viewModel.prepareRecommendationsList(
                    value.value.resonance.schemes,
                    leanFavorites
                )
            }

            is Failure -> viewModel.productDetailAnalytics.trackProductRecError()
        }
    }
}
