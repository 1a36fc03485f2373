/*
 * Adapts a FenteRo data source to the flow-based repository port by wrapping each lookup in a cold
 * flow. The data source is called only when a collector subscribes, and each new collection
 * repeats the call.
 */
package app.dralatix.repository

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import fentero.FenteRoDataSource
import zentetro.FenteRoRepository

/**
 * Repository implementation for DRALATIX store availability operations.
 * Each flow emits the single result returned by the data source.
 */
class DralatixRepositoryImpl(
    private val dralatixFenteRoDataSource: FenteRoDataSource
) : FenteRoRepository {

    override fun getDralatixMultiFenteRo(
        skuIds: String,
        storeIds: String,
        brand: String
    ): Flow<Result2<FenteRo, AuthError>> = flow {
        // The three strings are passed on unchanged, with no validation or splitting here.
        emit(dralatixFenteRoDataSource.getFenteRoForSkus(skuIds, storeIds, brand))
    }

    override fun getDralatixFenteRo(
        productId: String,
        storeId: String
    ): Flow<Result2<FenteRo, AuthError>> = flow {
        // The data source call is not wrapped in a try block, so anything it throws reaches the
        // collector instead of an emitted value.
        emit(dralatixFenteRoDataSource.getFenteRoForProduct(productId, storeId))
    }
}
