/*
 * Loads review ratings for a style id, with a ReviewFilter passed as the sort, by forwarding both
 * to ProductReviewsRepository. The repository flow is then shifted onto the injected dispatcher
 * and conflated.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ProductReviewsUseCase(
    private val repository: ProductReviewsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * flowOn comes before conflate, so only the repository work moves to the dispatcher. If the
     * collector falls behind, it keeps only the latest result.
     */
    operator fun invoke(styleId: String, sort: ReviewFilter): Flow<Result<ReviewRating, Error>> =
        repository.getProductReviews(styleId, sort)
            .flowOn(dispatcher)
            .conflate()
}
