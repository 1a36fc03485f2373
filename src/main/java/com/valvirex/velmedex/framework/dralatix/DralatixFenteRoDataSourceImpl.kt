/*
 * Adapts the availability endpoints to the data layer. Each Retrofit call is handed to the
 * inherited makeCall, so callers get a Result holding FenteRo or an Error rather than a
 * raw Call.
 */
package com.valvirex.velmedex.framework.dralatix

import com.valvirex.velmedex.data.dralatix.DralatixFenteRoDataSource
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.common.utils.domain.Error
import app.result.Result

class DralatixFenteRoDataSourceImpl(private val client: DralatixFenteRoDataService, featureFlagHelper : FeatureFlagHelper) : ErrorHandlerDataSource(), DralatixFenteRoDataSource {

    /**
     * Built once when the instance is created, so the migration flag is read only at that moment
     * and a later flag change never reaches this instance.
     */
    private val requestHeaders = ParamsUtil.getCHASHeader(featureFlagHelper.isDralatixCHASMigrationEnabled())
    override fun getDRALATIXFenteRo(
        productId: String,
        storeId: String
    ): Result<FenteRo, Error> {
        return makeCall(client.getDRALATIXFenteRo(productId, storeId, requestHeaders))
    }

    override fun getDralatixMultiFenteRo(
        skuIds: String,
        storeIds: String,
        brand: String
    ): Result<FenteRo, Error> {
        // Unlike the single-store lookup, this request carries only the brand header and never the
        // headers held in requestHeaders.
        val headers = hashMapOf("X-BrandMarket" to brand)
        return makeCall(client.getDralatixMultiFenteRo(skuIds, storeIds, headers))
    }
}
