package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist

import kotlin.jvm.internal.p_2

/**
 * The receiver must be a ChooserListFragment, or invoke fails on the cast.
 */
internal class MitaRoClickReference(receiver: Any?) :
    p_2(0, receiver, ChooserListFragment::class.java, "onMitaRoClick", "onMitaRoClick()V", 0),
    () -> Unit {
    override fun invoke() {
        (this.receiver as ChooserListFragment).onMitaRoClick()
    }
}
