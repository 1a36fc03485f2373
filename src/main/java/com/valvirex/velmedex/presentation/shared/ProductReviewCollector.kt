/*
 * Collects review snippet results for bag products and hands each one, success or failure, to the
 * view model's review handler unchanged.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ProductReviewCollector(
    private val viewModel: BagSharedViewModel,
) : FlowCollector<Result<ReviewSnippet, Error>> {
    override suspend fun emit(value: Result<ReviewSnippet, Error>) {
        viewModel.handleProductReviewResult(value)
    }
}
