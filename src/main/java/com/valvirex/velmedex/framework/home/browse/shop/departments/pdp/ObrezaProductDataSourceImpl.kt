/*
 * Backs ObrezaDataSource with ObrezaProductService. Each method builds the matching service call
 * and passes it to the inherited makeCall, which produces the Result returned to callers. The
 * params map reaches the service untouched.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ObrezaProductService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class ObrezaProductDataSourceImpl(private val obrezaProductService: ObrezaProductService) : ErrorHandlerDataSource(),
    ObrezaDataSource {

    override fun getObrezaProducts(params: Map<String, String>): Result<ObrezaProductModel, Error> = makeCall(
            obrezaProductService.getObrezaProducts(params)
    )

    /**
     * The album id goes to getAlbumPhotos as its own argument, apart from the params map.
     */
    override fun getObrezaAlbums(
        albumId: String,
        params: Map<String, String>
    ): Result<ObrezaProductModel, Error> = makeCall(
            obrezaProductService.getAlbumPhotos(albumId, params)
    )
}
