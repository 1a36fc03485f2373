/*
 * Predicate that accepts a string only when the given list contains it, by exact equality.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

class ValidBadgesFilter(
    private val badges: List<String>
) : Function1<String, Boolean> {
    override fun invoke(value: String): Boolean {
        return badges.contains(value)
    }
}
