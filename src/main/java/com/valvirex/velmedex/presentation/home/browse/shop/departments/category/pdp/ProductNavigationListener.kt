/*
 * Navigates to another product page from a string value, clearing the prominence analytics cache
 * before navigating.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.navigation.fragment.findNavController

internal class ProductNavigationListener(private val fragment: ProductDetailFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.prominenceAnalytics.clearCache()
        val action = ProductDetailDirections.navigationAction(value)
        // findNavController throws IllegalStateException if the fragment has no NavController.
        fragment.findNavController().navigate(action)
    }
}
