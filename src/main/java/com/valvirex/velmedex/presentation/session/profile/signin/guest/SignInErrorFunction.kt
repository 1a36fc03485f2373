/*
 * Passes each SignInError to GuestSignInFragment.onSignInError, letting the fragment handle failed
 * sign-in attempts.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError

class SignInErrorFunction(private val fragment: GuestSignInFragment) : (SignInError) -> Unit {
    override fun invoke(error: SignInError) {
        fragment.onSignInError(error)
    }
}
