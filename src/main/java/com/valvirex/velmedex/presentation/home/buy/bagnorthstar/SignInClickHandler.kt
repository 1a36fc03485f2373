/*
 * Zero-argument callback that reports a sign-in click to the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class SignInClickHandler(private val fragment: MyBagNorthStarFragment) :
    Function0<Unit> {
    override fun invoke(): Unit {
        fragment.onSignInClicked()
    }
}
