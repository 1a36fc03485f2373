/*
 * Function from a search term to Unit: each call records a search click, then navigates to search
 * carrying that term.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

/**
 * Tracks the click and navigates with the selected search term
 */
class SearchNavigationHandler(
    private val fragment: ProductListDarkFragment,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.prominenceAnalytics.trackSearchClick()
        // Runs after tracking, so a navigation that throws still leaves the click recorded.
        fragment.findNavController().navigate(ProductListDarkFragmentDirections.actionToSearch(p1))
    }
}
