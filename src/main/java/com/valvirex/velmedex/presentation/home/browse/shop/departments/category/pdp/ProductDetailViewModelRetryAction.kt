/*
 * Retry callback that reloads product detail with the stored category, department, product and
 * color ids. It asks the view model for its primary brand only when the retry runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelRetryAction(private val viewModel: ProductDetailViewModel, private val categoryId: String, private val departmentId: String, private val productId: String, private val colorId: String): () -> Unit {
    override fun invoke() {
        viewModel.loadProductDetail(categoryId, departmentId, productId, viewModel.getPrimaryBrand(), colorId)
    }
}
