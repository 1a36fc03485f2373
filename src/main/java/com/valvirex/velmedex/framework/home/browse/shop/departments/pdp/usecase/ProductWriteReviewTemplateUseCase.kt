/*
 * Fetches the write-review template for a style id from ProductReviewsRepository. The repository
 * flow runs on the injected dispatcher, Dispatchers.IO unless another is given, and its results
 * are conflated.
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

class ProductWriteReviewTemplateUseCase(
    private val repository: ProductReviewsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Called as useCase(styleId). The style id is forwarded unchanged, and no error handling is
     * added here.
     */
    operator fun invoke(styleId: String): Flow<Result<WriteReviewTemplate, Error>> =
        repository.getWriteReviewTemplate(styleId)
            .flowOn(dispatcher)
            .conflate()
}
