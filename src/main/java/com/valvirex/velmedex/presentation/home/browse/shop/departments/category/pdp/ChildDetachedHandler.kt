/*
 * Resets the fragment's video presenter each time run is called.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class ChildDetachedHandler(
    private val fragment: ProductDetailFragment
) {
    fun run() {
        fragment.videoPresenter.reset()
    }
}
