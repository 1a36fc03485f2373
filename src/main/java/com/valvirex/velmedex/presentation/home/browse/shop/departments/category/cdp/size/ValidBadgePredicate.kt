/*
 * Tests whether a string appears in the fixed badge list, usable as a predicate.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class ValidBadgePredicate(
    private val badges: List<String>
) : Function1<String, Boolean> {
    override fun invoke(p1: String): Boolean {
        return badges.contains(p1)
    }
}
