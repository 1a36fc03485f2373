/*
 * Retrieves the write-review template for a style id, the same type WriteReviewFormSource accepts
 * when posting a review.
 */
package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import product.reviews.ReviewApi

class WriteReviewTemplateSource(
    private val repository: ReviewApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun fetchWriteReviewTemplate(styleId: String): Flow<Result<WriteReviewTemplate, AuthError>> {
        // styleId is passed by position. The flow runs on dispatcher, and conflate keeps just the
        // latest template for a slow collector.
        return repository.getWriteReviewTemplate(styleId)
            .flowOn(dispatcher)
            .conflate()
    }
}
