/*
 * Moves the legacy fragment's vpBrowse pager to index 1, its second page.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

class LegacySelectSecondTabAction(private val fragment: ShopLegacyFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.vpBrowse.setCurrentItem(1)
    }
}
