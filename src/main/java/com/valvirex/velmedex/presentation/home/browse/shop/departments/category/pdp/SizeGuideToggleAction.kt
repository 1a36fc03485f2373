/*
 * Fixes a direction at construction: expand set to true opens the size guide on each invocation,
 * false closes it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class SizeGuideToggleAction(
    private val expand: Boolean,
    private val fragment: ProductDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (expand) {
            fragment.openSizeGuide()
        } else {
            fragment.closeSizeGuide()
        }
    }
}
