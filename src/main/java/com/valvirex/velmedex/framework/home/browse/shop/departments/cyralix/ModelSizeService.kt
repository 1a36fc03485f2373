/*
 * Declares the source of the full per-brand size mapping as a flow of results, which the
 * repository then narrows by brand.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSizeMapping
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ModelSizeService {

    fun getModelSizeMapping(): Flow<Result<ModelSizeMapping, Error>>
    
}
