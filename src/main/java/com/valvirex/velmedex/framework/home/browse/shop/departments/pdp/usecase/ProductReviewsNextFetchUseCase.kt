/*
 * Loads a further page of review ratings by passing a next-fetch URL, as given, to
 * ProductReviewsRepository. The flow runs upstream on the injected dispatcher, Dispatchers.IO by
 * default, and is conflated.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ProductReviewsNextFetchUseCase(
    private val repository: ProductReviewsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Callers write useCase(nextFetchUrl). The URL is not checked or altered before the repository
     * gets it.
     */
    operator fun invoke(nextFetchUrl: String): Flow<Result<ReviewRating, Error>> =
        repository.getNextProductReviews(nextFetchUrl)
        .flowOn(dispatcher)
            .conflate()
}
