/*
 * Posts a star rating for a style through the review repository, running that upstream work on the
 * injected dispatcher, which is Dispatchers.IO unless another is passed.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class WriteReviewStarRatingUseCase constructor(
    private val repository: ProductReviewsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    operator fun invoke(
        styleId: String,
        ratings: Int
    ): Flow<Result<Unit, Error>> {
        // conflate joins the buffer that flowOn sets up, so a slow collector gets only the latest
        // Result and skips older ones.
        return repository
            .postWriteReviewRatings(styleId, ratings)
            .flowOn(dispatcher)
            .conflate()
    }

}
