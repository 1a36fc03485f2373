/*
 * Forwards each invocation to the fragment's sign-in click handler, taking no arguments.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class SignInClickHandler2(private val fragment: MyBagNorthStarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onSignInClicked()
    }
}
