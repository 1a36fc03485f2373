/*
 * Fetches a style's review ratings from ReviewApi, ordered or filtered by the given ReviewFilter.
 */
package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import product.reviews.ReviewApi

class ReviewListSource(
    private val repository: ReviewApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun fetchProductReviews(styleId: String, sort: ReviewFilter): Flow<Result<ReviewRating, AuthError>> {

        // The repository flow runs on dispatcher, which is Dispatchers.IO by default. conflate
        // lets a slow collector skip stale ReviewRating emissions and receive only the latest.
        return repository.getProductReviews(styleId = styleId, sort = sort)
            .flowOn(dispatcher)
            .conflate()
    }
}
