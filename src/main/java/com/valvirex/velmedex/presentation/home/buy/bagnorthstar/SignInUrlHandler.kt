package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl

/**
 * Forwards a SignInUrl unchanged to the fragment's onLoadUrl; a receiver that is not that fragment
 * makes the cast throw.
 */
internal class SignInUrlHandler(private val receiver: Any?) : (SignInUrl) -> Unit {

    override fun invoke(p0: SignInUrl) {
        (receiver as MyBagNorthStarFragment).onLoadUrl(p0)
    }
}
