/*
 * Loads a further page of ReviewRating from ReviewApi using the next-page URL the caller passes
 * in.
 */
package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import product.reviews.ReviewApi

class ReviewPaginationSource(
    private val repository: ReviewApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun fetchNextProductReviews(nextFetchUrl: String): Flow<Result<ReviewRating, AuthError>> {

        // The request flow runs on dispatcher, and conflate drops any intermediate results a slow
        // collector has not yet taken.
        return repository.getNextProductReviews(
            nextUrl = nextFetchUrl,
        ).flowOn(dispatcher)
            .conflate()
    }
}
