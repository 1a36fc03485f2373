/*
 * Fetches the review snippet for one style id from ReviewApi as a Flow of Result that can fail
 * with AuthError.
 */
package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import product.reviews.ReviewApi

class ReviewSnippetSource(
    private val repository: ReviewApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun fetchProductReviewSnippet(styleId: String): Flow<Result<ReviewSnippet, AuthError>> {

        // flowOn moves the repository work onto dispatcher, and conflate keeps only the most
        // recent unconsumed value.
        return repository.getProductReviewSnippet(styleId = styleId)
            .flowOn(dispatcher)
            .conflate()
    }
}
