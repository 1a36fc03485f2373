/*
 * Asks for the model size mapping of the selected brand's name.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent

suspend fun FeaturedViewModel.modelSizeMappingProcess(selectedBrand: Brand) {
    // The view model itself implements ModelSizeContent, so it is its own receiver.
    val modelSizeCallback: ModelSizeContent = this
    modelSizeCallback.getModelSizeMapping(selectedBrand.brandName)
}
