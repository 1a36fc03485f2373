/*
 * Queries store availability through DralatixRepository, either for one product in one store or for
 * several SKUs across several stores of a brand. Both methods forward their arguments unchanged,
 * move the flow onto the injected dispatcher and conflate it, so a slow collector sees only the
 * newest result.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.DralatixRepository
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class FenteRoUseCase(
    private val repository: DralatixRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun fetchStoreSKUsForAvailability(
        productId: String,
        storeId: String
    ): Flow<Result<FenteRo, Error>> =
        repository.getDralatixFenteRo(productId, storeId)
            .flowOn(dispatcher)
            .conflate()

        /**
         * skuIds and storeIds are single strings. Any list format inside them is set by the caller
         * and read by the repository, not parsed here.
         */
        fun fetchMultiStoreSKUsAvailability(
            skuIds: String,
            storeIds: String,
            brand: String
        ): Flow<Result<FenteRo, Error>> = repository.getDralatixMultiFenteRo(
            skuIds,
            storeIds,
            brand
        )
            .flowOn(dispatcher)
            .conflate()
}
