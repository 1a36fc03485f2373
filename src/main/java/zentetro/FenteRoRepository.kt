/*
 * Declares Flow-returning versions of the two FenteRoDataSource lookups: one by SKUs, stores and
 * brand, and one for a product at a store.
 */
package zentetro

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import kotlinx.coroutines.flow.Flow

interface FenteRoRepository {
    fun getZenteTroForSkus(skuIds: String, storeIds: String, brand: String): Flow<Result2<FenteRo, AuthError>>
    fun getZenteTroForProduct(productId: String, storeId: String): Flow<Result2<FenteRo, AuthError>>
}
