/*
 * Forwards each signed-in flag to GuestWebViewSignInFragment.onSignedIn.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

class SignedInFunction(private val fragment: GuestWebViewSignInFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.onSignedIn(p1)
    }
}
