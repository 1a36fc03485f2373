/*
 * Forwards division link clicks to the fragment's onDivisionalLinkClicked, so the fragment can
 * serve as a (Division) -> Unit callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division

// (Division) -> Unit
internal class DivisionalLinkClickReference(
    private val receiver: BuyItAgainFragment
) : (Division) -> Unit {
    override fun invoke(division: Division) {
        receiver.onDivisionalLinkClicked(division)
    }
}
