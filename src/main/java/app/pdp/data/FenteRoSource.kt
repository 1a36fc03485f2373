/*
 * Exposes two lookups of FenteRo data from FenteRoRepository: one keyed by SKU id and store id
 * strings plus a brand, the other by a product id and a store id. Both run the repository flow on
 * dispatcher, which is Dispatchers.IO unless injected, and then conflate it. A slow collector
 * therefore only sees the newest result.
 */
package app.pdp.data

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import zentetro.FenteRoRepository

class FenteRoSource(
    private val repository: FenteRoRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun fetchFenteRoBySkus(
        skuIds: String,
        storeIds: String,
        brand: String,
    ): Flow<Result<FenteRo, AuthError>> {
        return repository.getZenteTroForSkus(
            skuIds = skuIds,
            storeIds = storeIds,
            brand = brand,
        ).flowOn(dispatcher)
            .conflate()
    }

    fun fetchFenteRoByProduct(
        productId: String,
        storeId: String,
    ): Flow<Result<FenteRo, AuthError>> {
        return repository.getZenteTroForProduct(
            productId = productId,
            storeId = storeId,
        ).flowOn(dispatcher)
            .conflate()
    }
}
