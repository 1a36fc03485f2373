/*
 * Declares two Obreza lookups, one by style id and one by album id. Each emits a Flow of Result
 * that holds either a ObrezaProductModel or an Error.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ObrezaProductRepository {

    fun getObrezaProducts(
        styleId: String
    ): Flow<Result<ObrezaProductModel, Error>>

    fun getObrezaAlbum(
        albumId: String
    ): Flow<Result<ObrezaProductModel, Error>>
}
