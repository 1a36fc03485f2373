/*
 * Narrows a stream of full size mappings to the list for one brand. Each emission from the service
 * becomes either a success carrying the chosen brand's list or the same failure passed through
 * untouched.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ModelSizeRepositoryImpl(private val modelSizeService: ModelSizeService): ModelSizeRepository {

    override fun getModelSizeMapping(brand: String): Flow<Result<List<ModelSize>, Error>> {
        return modelSizeService.getModelSizeMapping().map { result ->
            when(result) {
                is Success -> {
                    val modelSizeMapping = result.value
                    // Compares brand with each Brand entry's brandName; an unmatched or empty name
                    // falls back to the gap list, so a bad brand still yields a success.
                    val modelSizes = when (brand) {
                        Brand.GAP.brandName -> modelSizeMapping.gap
                        Brand.OldNavy.brandName -> modelSizeMapping.on
                        Brand.Athleta.brandName -> modelSizeMapping.athleta
                        Brand.BananaRepublic.brandName -> modelSizeMapping.br
                        else -> modelSizeMapping.gap
                    }
                    Success(modelSizes)
                }
                is Failure -> result
            }
        }
    }

}
