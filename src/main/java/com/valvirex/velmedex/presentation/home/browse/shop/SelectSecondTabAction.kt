/*
 * Switches the fragment's shop pager to index 1, its second page.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

class SelectSecondTabAction(private val fragment: ShopFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.shopPager.setCurrentItem(1)
    }
}
