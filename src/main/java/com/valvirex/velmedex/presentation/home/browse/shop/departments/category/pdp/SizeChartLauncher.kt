/*
 * Sends the loaded product's size chart id to the size guide view model; the id is null when no
 * product model is loaded.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class SizeChartLauncher(
    private val fragment: ProductDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.sizeGuideViewModel.handleSizeChartId(
            fragment.productDetailModel?.sizeChartId
        )
    }
}
