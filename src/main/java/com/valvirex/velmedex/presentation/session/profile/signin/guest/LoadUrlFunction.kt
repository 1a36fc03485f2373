/*
 * Function object that forwards each sign-in URL to the GuestSignInFragment's onLoadUrl handler.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl

class LoadUrlFunction(private val fragment: GuestSignInFragment) : (SignInUrl) -> Unit {
    override fun invoke(p1: SignInUrl) {
        fragment.onLoadUrl(p1)
    }
}
