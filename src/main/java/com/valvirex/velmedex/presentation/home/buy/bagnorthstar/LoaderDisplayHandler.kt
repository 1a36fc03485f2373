package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * Relays the Boolean to the fragment's onDisplayLoader, typed as (Boolean) -> Unit for callers; a
 * non-fragment receiver makes the cast throw.
 */
internal class LoaderDisplayHandler(private val receiver: Any?) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        (receiver as MyBagNorthStarFragment).onDisplayLoader(z)
    }
}
