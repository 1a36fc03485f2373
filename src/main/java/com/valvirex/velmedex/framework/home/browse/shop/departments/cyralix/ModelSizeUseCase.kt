/*
 * Forwards a brand's size-list request unchanged to the repository and returns its flow, so
 * callers receive the same success or failure emissions.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

class ModelSizeUseCase(private val modelSizeRepository: ModelSizeRepository) {

    fun getModelSizeMapping(brand: String): Flow<Result<List<ModelSize>, Error>> {
        return modelSizeRepository.getModelSizeMapping(brand)
    }

}
