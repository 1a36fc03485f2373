/*
 * Contract for fetching Obreza content, either by query parameters alone or for a given album,
 * each returning a ObrezaProductModel or an Error.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ObrezaDataSource {
    fun getObrezaProducts(params: Map<String, String>): Result<ObrezaProductModel, Error>
    fun getObrezaAlbums(albumId: String, params: Map<String, String>): Result<ObrezaProductModel, Error>
}
