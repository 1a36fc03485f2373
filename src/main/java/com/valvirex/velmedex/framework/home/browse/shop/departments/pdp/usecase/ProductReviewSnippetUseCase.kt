/*
 * Fetches the review snippet for one style id from ProductReviewsRepository. The repository flow
 * runs on the injected dispatcher and is conflated, so a slow collector gets only the newest
 * result.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ProductReviewSnippetUseCase(
    private val repository: ProductReviewsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * As an operator invoke, callers run it as useCase(styleId).
     */
    operator fun invoke(styleId: String): Flow<Result<ReviewSnippet, Error>> =
        repository.getProductReviewSnippet(styleId)
            .flowOn(dispatcher)
            .conflate()
}
