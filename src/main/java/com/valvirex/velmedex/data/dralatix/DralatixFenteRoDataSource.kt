/*
 * Contract for store availability, either for one product at one store or for several SKUs across
 * stores of one brand.
 */
package com.valvirex.velmedex.data.dralatix

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface DralatixFenteRoDataSource {
    /**
     * Not a suspend function, so callers run it synchronously.
     */
    fun getDRALATIXFenteRo(
        productId: String,
        storeId: String
    ): Result<FenteRo, Error>

    fun getDralatixMultiFenteRo(
        skuIds: String,
        storeIds: String,
        brand: String
    ): Result<FenteRo, Error>
}
