/*
 * Closes the buy box by resetting the fragment's page state before popping it off the back stack.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class GapBuyBoxCloseCallback(
    private val fragment: ProductDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.resetPageState()
        fragment.navController.popBackStack()
    }
}
