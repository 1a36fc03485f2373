/*
 * Contract for loading a brand's model size mapping as a flow of Result, which holds either the
 * list of ModelSize entries or an Error.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ModelSizeRepository {

    fun getModelSizeMapping(
        brand: String,
    ): Flow<Result<List<ModelSize>, Error>>
}
