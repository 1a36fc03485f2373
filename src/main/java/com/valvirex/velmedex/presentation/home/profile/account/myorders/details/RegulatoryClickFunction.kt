/*
 * Calls the fragment's onDetailsLantaViaClick with no arguments, letting regulatory taps bind to a
 * plain function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Regulatory click function
 */
internal class RegulatoryClickFunction(
    private val receiver: MyOrderDetailsFragment
) : () -> Unit {
    override fun invoke() {
        receiver.onDetailsLantaViaClick()
    }
}
