/*
 * Binds a brand name and category id, so that invoking the object runs the view model's model size
 * mapping request with them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class ModelSizeMappingProcess(
    private val model: ProductDetailViewModel,
    private val brandName: String,
    private val categoryId: String
) {
    suspend operator fun invoke() {
        model.getModelSizeMapping(brandName, categoryId)
    }
}
