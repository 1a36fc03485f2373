package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * Forwards a string and a Boolean unchanged to the fragment's card-application method.
 */
internal class GapIncCardHandler(private val receiver: Any?) : (String, Boolean) -> Unit {

    /**
     * The receiver must be the fragment, or the cast throws.
     */
    override fun invoke(p0: String, z: Boolean) {
        (receiver as MyBagNorthStarFragment).applyForGapIncCard(p0, z)
    }
}
