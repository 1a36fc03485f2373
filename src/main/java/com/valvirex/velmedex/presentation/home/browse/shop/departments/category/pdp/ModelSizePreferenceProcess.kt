/*
 * Binds a brand name, so that invoking the object fetches the view model's model size preference
 * for that brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class ModelSizePreferenceProcess(
    private val model: ProductDetailViewModel,
    private val brandName: String
) {
    suspend operator fun invoke() {
        model.getProductDetailModelSizePreference(brandName)
    }
}
