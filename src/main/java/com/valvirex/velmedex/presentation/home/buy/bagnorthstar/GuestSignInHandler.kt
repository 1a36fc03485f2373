package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * Passes the Boolean straight to the fragment's guestSignIn; a receiver that is not the fragment
 * makes the cast throw.
 */
internal class GuestSignInHandler(private val receiver: Any?) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        (receiver as MyBagNorthStarFragment).guestSignIn(z)
    }
}
