/*
 * Stores only the roll-up of the first review result from each successful snippet in the view
 * model's review roll-up value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for review snippet results, publishing the roll-up of the first result, may it be:
 * - [ReviewSnippet] item for success case
 * - Value ignored if error
 */
internal class ReviewSnippetV2Collector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<Result<ReviewSnippet, Error>> {
    override suspend fun emit(value: Result<ReviewSnippet, Error>) {
        if (value is Success) {
            // Becomes null when results is null or empty or the first result has no roll-up, which
            // overwrites any earlier roll-up with null.
            viewModel._onReviewRollUp.value = value.value.results?.firstOrNull()?.rollup
        }
    }
}
