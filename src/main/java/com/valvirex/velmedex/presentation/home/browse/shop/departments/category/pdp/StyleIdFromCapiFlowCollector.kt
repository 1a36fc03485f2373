/*
 * Turns each product lookup result into a legacy style id and posts it to the view model. A failed
 * lookup, or a result with no entry for this product, posts null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

class StyleIdFromCapiFlowCollector(
    private val model: ProductDetailViewModel,
    private val productIdWithBrand: String
) : FlowCollector<Result<ProductLookUpModel, Error>> {

    override suspend fun emit(result: Result<ProductLookUpModel, Error>) {
        // Only an entry whose key exactly equals productIdWithBrand is used, and a null info or
        // legacyStyleId also gives null.
        model._oRetrieveStyleIdFromCapi.postValue(
            if (result is Success)
                result.value.data.entries.find { it.key == productIdWithBrand }?.value?.info?.legacyStyleId
            else null
        )
    }
}
