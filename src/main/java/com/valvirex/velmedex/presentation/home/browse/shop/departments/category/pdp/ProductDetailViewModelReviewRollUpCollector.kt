/*
 * Collects review snippet results and publishes the roll-up of the first review to the view
 * model's roll-up live data. Failures are ignored and leave that live data unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.MutableLiveData
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2
import app.result.Success

internal class ProductDetailViewModelReviewRollUpCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<Result2<ReviewSnippet, AuthError>> {
    override suspend fun emit(value: Result2<ReviewSnippet, AuthError>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Result2<ReviewSnippet, AuthError>) {
        // This starts as null, so a success whose results list is null or empty posts null and
        // clears any earlier roll-up.
        var rollUp: ReviewRollUp? = null
        if (result is Success) {
            val liveData: MutableLiveData<ReviewRollUp> = viewModel.getRollupLiveData()
            val reviews: List<ReviewSnippetResult>? = result.value.results
            // Only the first result is used; any later results are ignored.
            val firstReview: ReviewSnippetResult? = reviews?.firstOrNull()
            if (firstReview != null) {
                rollUp = firstReview.rollup
            }
            liveData.value = rollUp
        }
    }
}
