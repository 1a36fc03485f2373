/*
 * Contract for checking pick-up-in-store availability, either for one product at one store or
 * across several SKUs and stores for a brand. Both return a stream of availability or an error.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface DralatixRepository {

    fun getDralatixFenteRo(
        productId: String,
        storeId: String
    ): Flow<Result<FenteRo, Error>>

    /**
     * skuIds and storeIds are single strings, so any multi-value format is decided by the
     * implementer.
     */
    fun getDralatixMultiFenteRo(
        skuIds: String, storeIds: String,
        brand: String
    ): Flow<Result<FenteRo, Error>>
}
