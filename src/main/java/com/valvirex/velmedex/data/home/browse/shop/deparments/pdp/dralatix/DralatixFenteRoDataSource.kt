/*
 * Declares store availability lookups, each returning a FenteRo or an Error inside a
 * Result.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.pdp.dralatix

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface DralatixFenteRoDataSource {
    fun getDRALATIXFenteRo(productId: String, storeId: String): Result<FenteRo, Error>

    /**
     * Both ids are single Strings despite plural names, so any packing of several ids is left to
     * caller and implementation.
     */
    fun getDralatixMultiFenteRo(skuIds: String, storeIds: String): Result<FenteRo, Error>
}
