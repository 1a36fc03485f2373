/*
 * Wraps each synchronous availability call in a cold Flow. Nothing runs until the Flow is
 * collected, and each collection repeats the call once and emits its single Result. Both methods
 * follow the same pattern and differ only in their arguments.
 */
package com.valvirex.velmedex.data.dralatix.repository

import com.valvirex.velmedex.data.dralatix.DralatixFenteRoDataSource
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.DralatixRepository
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DralatixRepositoryImpl(
    private val dralatixFenteRoDataSource: DralatixFenteRoDataSource
) : DralatixRepository {
    override fun getDralatixFenteRo(
        productId: String,
        storeId: String
    ): Flow<Result<FenteRo, Error>> {
        // Because the data-source call does not suspend, it runs on the collector's dispatcher
        // unless flowOn is applied upstream.
        return flow {
            val response = dralatixFenteRoDataSource.getDRALATIXFenteRo(
                productId = productId,
                storeId = storeId
            )
            emit(response)
        }
    }

    override fun getDralatixMultiFenteRo(
        skuIds: String,
        storeIds: String,
        brand: String
    ): Flow<Result<FenteRo, Error>> {
        // Arguments pass through by name unchanged, and the Flow completes after one emission.
        return flow {
            val response = dralatixFenteRoDataSource.getDralatixMultiFenteRo(
                skuIds = skuIds,
                storeIds = storeIds,
                brand = brand
            )
            emit(response)
        }
    }
}
