package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * Forwards two strings, in order and unchanged, to the fragment's offer-click method; any other
 * receiver type makes the cast throw.
 */
internal class MtlOfferClickHandler(private val receiver: Any?) : (String, String) -> Unit {

    override fun invoke(p0: String, p1: String) {
        (receiver as MyBagNorthStarFragment).onMtlOfferClick(p0, p1)
    }
}
