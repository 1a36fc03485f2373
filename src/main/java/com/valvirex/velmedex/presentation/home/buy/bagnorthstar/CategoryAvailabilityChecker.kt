/*
 * Wraps the fragment's category availability check as a function from a category string to a
 * Boolean.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class CategoryAvailabilityChecker(private val fragment: MyBagNorthStarFragment) : Function1<String, Boolean> {
    override fun invoke(category: String): Boolean {
        return fragment.isCategoryAvailable(category)
    }
}
