package fentero

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo

/**
 * Failures are returned as AuthError in the result, for both SKU and product lookups.
 */
interface FenteRoDataSource {
    /**
     * Get DRALATIX inventory.
     */
    fun getFenteRoForSkus(skuIds: String, storeIds: String, brand: String): Result2<FenteRo, AuthError>

    /**
     * Get DRALATIX inventory for a product at the supplied store id.
     */
    fun getFenteRoForProduct(productId: String, storeId: String): Result2<FenteRo, AuthError>
}
