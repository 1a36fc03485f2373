/*
 * Submits a filled WriteReviewTemplate for a style to ReviewApi. Success carries Unit, so callers
 * learn only whether the post succeeded or failed with AuthError.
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

class WriteReviewFormSource(
    private val repository: ReviewApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun postWriteReviewForm(
        styleId: String,
        writeReviewTemplate: WriteReviewTemplate,
    ): Flow<Result<Unit, AuthError>> {
        // The template is handed over as writeReviewField, and the post runs on dispatcher, which
        // is Dispatchers.IO unless injected.
        return repository.postWriteReviewForm(
            styleId = styleId,
            writeReviewField = writeReviewTemplate,
        ).flowOn(dispatcher)
            .conflate()
    }
}
