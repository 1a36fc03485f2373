/*
 * Submits a filled-in write-review template for a style through the review repository, returning a
 * flow of a success Unit or an Error. The repository flow runs on the injected dispatcher, which
 * defaults to Dispatchers.IO.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class WriteReviewSubmitFormUseCase constructor(
    private val repository: ProductReviewsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    operator fun invoke(
        styleId: String,
        writeReviewTemplate: WriteReviewTemplate
    ): Flow<Result<Unit, Error>> {
        // flowOn moves only the repository flow above it to the dispatcher, and the collector
        // stays on its own context. conflate then keeps just the newest Result when collection
        // falls behind.
        return repository
            .postWriteReviewForm(styleId, writeReviewTemplate)
            .flowOn(dispatcher)
            .conflate()
    }

}
