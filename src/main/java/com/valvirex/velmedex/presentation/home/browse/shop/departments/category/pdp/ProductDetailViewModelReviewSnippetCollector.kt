/*
 * Collects review snippet results and, for each success, emits an OnProductReviewSnippetRetrieved
 * state carrying the whole snippet. Failures cause no state change.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2
import app.result.Success

internal class ProductDetailViewModelReviewSnippetCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<Result2<ReviewSnippet, AuthError>> {
    override suspend fun emit(value: Result2<ReviewSnippet, AuthError>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Result2<ReviewSnippet, AuthError>) {
        if (result is Success) {
            // Every success is forwarded, so repeated emissions produce repeated state events.
            viewModel.getStateLiveData().value = ProductDetailState.OnProductReviewSnippetRetrieved(result.value)
        }
    }
}
