/*
 * Wraps the fragment's category availability check as a (String) -> Boolean, returning its answer
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

// (String) -> Boolean
internal class CategoryAvailabilityCheck(
    private val receiver: BuyItAgainFragment
) : (String) -> Boolean {
    override fun invoke(category: String): Boolean {
        return receiver.isCategoryAvailable(category)
    }
}
