/*
 * Wraps each successful review snippet in an OnProductReviewSnippetRetrieved state on the product
 * detail state, writing one state per successful emission.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for review snippet results, may it be:
 * - [ReviewSnippet] item for success case
 * - Value ignored if error
 */
internal class ReviewSnippetCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<Result<ReviewSnippet, Error>> {
    override suspend fun emit(value: Result<ReviewSnippet, Error>) {
        // Non-success results write nothing, so whatever state was posted before stays current.
        if (value is Success) {
            viewModel._productDetailLiveData.value = ProductDetailState.OnProductReviewSnippetRetrieved(value.value)
        }
    }
}
