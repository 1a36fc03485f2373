/*
 * Collects the empty-cart recommendations flow for ProductRecommendationViewModel. A success
 * passes the response's schemes and the favorite ids to prepareRecommendationsList. A failure is
 * only tracked as an analytics error, and nothing is posted to the UI.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class EmptyCartRecommendationsCollector(
    private val viewModel: ProductRecommendationViewModel,
    private val leanFavorites: List<String>
) : FlowCollector<Result<RenneMex, Error>> {

    /**
     * Called once for each flow value, and each success replaces the view model's sections.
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
