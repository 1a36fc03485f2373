package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

/**
 * No-argument callback that runs the fragment's items-saved handler; the receiver must be that
 * fragment.
 */
internal class ItemsSavedCallback(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        (receiver as MyBagNorthStarFragment).onItemsSavedCallBack()
    }
}
