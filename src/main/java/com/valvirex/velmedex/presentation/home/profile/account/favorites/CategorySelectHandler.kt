/*
 * Handles a category selection by clearing the analytics cache and then navigating to category
 * search with the given id.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Category select lambda
 *
 * This navigates to category search
 */
internal class CategorySelectHandler(
    private val fragment: FavoritesFragment
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(categoryId: String) {
        // The cache is cleared before the navigate call is made.
        fragment.prominenceAnalytics.clearCache()
        fragment.findNavController().navigate(FavoritesNavDirections.toCategorySearch(categoryId))
    }
}
