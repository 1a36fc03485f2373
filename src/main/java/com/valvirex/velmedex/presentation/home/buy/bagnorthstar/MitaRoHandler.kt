package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * No-argument callback that calls onMitaRoClick on the receiver, which must be the fragment.
 */
internal class MitaRoHandler(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        (receiver as MyBagNorthStarFragment).onMitaRoClick()
    }
}
