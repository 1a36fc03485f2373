/*
 * Turns a tap into a no-argument lambda that calls the fragment's onMitaRoClick handler.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class MitaRoAction(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.onMitaRoClick()
    }
}
